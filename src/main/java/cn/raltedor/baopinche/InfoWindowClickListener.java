/*
 * MainActivity registers this for map info-window clicks, but it ignores them, so clicking a
 * marker's info window does nothing.
 */
package cn.raltedor.baopinche;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.model.Marker;

class InfoWindowClickListener implements AMap.OnInfoWindowClickListener {

	final MainActivity activity;

	InfoWindowClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onInfoWindowClick(Marker marker) {
	}
}
