/*
 * Caches the views of one order row, so getView can rebind a recycled row without repeating
 * findViewById lookups. getView stores it as the row's tag.
 */
package cn.raltedor.baopinche.modul;

import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class OrderViewHolder {
	TextView nameText;
	TextView statusText;
	TextView priceText;
	TextView startText;
	TextView endText;
	TextView timeText;
	Button cancelButton;
	LinearLayout pendingLayout;
	LinearLayout statusLayout;
	Button pieceAgainButton;
	Button appraiseButton;
	Button passengerButton;
	ImageButton callButton;
	ImageView avatar;
	
	final OrderAdapter adapter;
	
	OrderViewHolder(OrderAdapter adapter){
		this.adapter = adapter;
	}
}
