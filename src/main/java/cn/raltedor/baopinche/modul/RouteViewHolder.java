/*
 * Caches the four TextViews of one route row; RouteAdapter stores it as the row view's tag.
 */
package cn.raltedor.baopinche.modul;

import android.widget.TextView;

 class RouteViewHolder{
	TextView startText;
	TextView endText;
	TextView timeText;
	TextView stateText;
	final RouteAdapter adapter;
	RouteViewHolder(RouteAdapter  adapter){
		this.adapter=adapter;
	}
}
