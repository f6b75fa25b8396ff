/*
 * Turns a tap on a tip row into a selection: it reads the Tip at the tapped position from the
 * popup's adapter and passes it to the search screen's selectTip.
 */
package cn.raltedor.baopinche.mainfunction;

import android.view.View;
import android.widget.AdapterView;

import com.amap.api.services.help.Tip;

class TipItemClickListener implements AdapterView.OnItemClickListener {
    final TipsPopupWindow tipsPopup;

    TipItemClickListener(TipsPopupWindow tipsPopup) {
        this.tipsPopup = tipsPopup;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Tip tip = (Tip)this.tipsPopup.adapter.getItem(position);
        // Uses the static instance set in SearchLocationServerActivity.onCreate, not the popup's
        // own activity field.
        SearchLocationServerActivity.getInstance().selectTip(tip);
    }
}
