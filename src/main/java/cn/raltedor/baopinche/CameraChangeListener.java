/*
 * Each time the map camera stops moving, records its centre on MainActivity and starts a reverse
 * geocode of it, whose result arrives in GeocodeSearchListener.
 */
package cn.raltedor.baopinche;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;

class CameraChangeListener implements AMap.OnCameraChangeListener {

	final MainActivity activity;

	CameraChangeListener(MainActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onCameraChange(CameraPosition cameraPosition) {
	}

	@Override
	public void onCameraChangeFinish(CameraPosition cameraPosition) {
		LatLng target = cameraPosition.target;
		activity.setCurrentLatLng(target);
		activity.reverseGeocode(target);
	}
}
