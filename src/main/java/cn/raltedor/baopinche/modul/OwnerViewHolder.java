/*
 * Caches the views of one owner row; getView stores it as the row's tag and rebinds through it
 * when the row is recycled.
 */
package cn.raltedor.baopinche.modul;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

class OwnerViewHolder {
	TextView nameText;
	TextView successText;
	TextView priceText;
	TextView startText;
	TextView endText;
	TextView timeText;
	Button chooseButton;
	ImageView avatar;
	final OwnerAdapter adapter;
	OwnerViewHolder(OwnerAdapter adapter){
		this.adapter = adapter;
	}
}
