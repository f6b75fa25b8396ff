package cn.raltedor.baopinche.modul;

import android.widget.TextView;

/**
 * Kept as a row view's tag, so findViewById runs only when a row is first inflated.
 */
class TipViewHolder {
  TextView nameText;
  TextView districtText;

  final TipAdapter adapter;

  TipViewHolder(TipAdapter adapter) {
    this.adapter = adapter;
  }
}
