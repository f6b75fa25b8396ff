/*
 * Receives asynchronous geocoding results for MainActivity and writes them back into its map and
 * address state. A forward result moves the camera to its first match. A reverse result shows the
 * formatted address in the address view and stores it as the current address used by the booking
 * buttons. Both handlers report failures with the same toast mapping by result code.
 */
package cn.raltedor.baopinche;

import android.view.View;

import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;

import core.util.map.AMapUtil;
import core.util.map.ToastUtil;

class GeocodeSearchListener implements GeocodeSearch.OnGeocodeSearchListener {
	final MainActivity activity;

	GeocodeSearchListener(MainActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {
		// Only code 0 counts as success; an empty address list still shows the no-result toast.
		if (rCode == 0) {
			if (geocodeResult != null && geocodeResult.getGeocodeAddressList() != null
					&& geocodeResult.getGeocodeAddressList().size() > 0) {
				GeocodeAddress geocodeAddress = geocodeResult.getGeocodeAddressList().get(0);
				activity.map.animateCamera(CameraUpdateFactory.newLatLngZoom(AMapUtil.convertToLatLng(geocodeAddress.getLatLonPoint()), 15));
			} else {
				ToastUtil.show(activity, R.string.no_result);
			}
		} else if (rCode == 27) {
			ToastUtil.show(activity, R.string.network_error);
		} else if (rCode == 32) {
			ToastUtil.show(activity, R.string.key_error);
		} else {
			// Any other code is appended to the generic error text, so code 5 shows the error
			// string followed by "5".
			ToastUtil.show(activity, activity.getString(R.string.error) + rCode);
		}
	}

	@SuppressWarnings("ConstantConditions")
	@Override
	public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
		if (rCode == 0) {
			if (regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null
					&& regeocodeResult.getRegeocodeAddress().getFormatAddress() != null) {
				// The "附近" suffix is stored as well, so AppointmentActivity receives the address
				// with it attached.
				String addressName = regeocodeResult.getRegeocodeAddress().getFormatAddress() + "附近";
				activity.addressView.setVisibility(View.VISIBLE);
				activity.addressView.setText(addressName);
				activity.setCurrentAddress(addressName);
			} else {
				ToastUtil.show(activity, R.string.no_result);
			}
		} else if (rCode == 27) {
			ToastUtil.show(activity, R.string.network_error);
		} else if (rCode == 32) {
			ToastUtil.show(activity, R.string.key_error);
		} else {
			ToastUtil.show(activity, activity.getString(R.string.error) + rCode);
		}
	}
}
