/*
 * Routes clicks from MainActivity's title-bar, locate and two booking buttons by view id. The
 * title button opens PersonalCenterActivity and the locate button restarts location. Both booking
 * buttons open AppointmentActivity, carrying the activity's current map centre and address.
 */
package cn.raltedor.baopinche;

import android.content.Intent;
import android.view.View;

import cn.raltedor.baopinche.auth.PersonalCenterActivity;
import cn.raltedor.baopinche.mainfunction.AppointmentActivity;

class ButtonClickListener implements View.OnClickListener {

	final MainActivity activity;

	ButtonClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@SuppressWarnings("ConstantConditions")
	@Override
	public void onClick(View v) {
		// The `intent` declared under the first case stays in scope for the whole switch, so each
		// later case assigns a new Intent before using it.
		switch (v.getId()) {
			case R.id.title_back_button:
				Intent intent = new Intent();
				intent.setClass(activity, PersonalCenterActivity.class);
				activity.startActivity(intent);
				break;
			case R.id.request_location:
				activity.startLocation();
				break;
			case R.id.single_go:
				intent = new Intent();
				// Both values are null until the map camera has settled once and a reverse geocode
				// has succeeded.
				intent.putExtra("locationParcelable", activity.getCurrentLatLng());
				intent.putExtra("addressString", activity.getCurrentAddress());
				intent.putExtra("locationType", 1); // mean single_go
				intent.setClass(activity, AppointmentActivity.class);
				activity.startActivity(intent);
				break;
			case R.id.common_go:
				intent = new Intent();
				intent.putExtra("locationParcelable", activity.getCurrentLatLng());
				intent.putExtra("addressString", activity.getCurrentAddress());
				intent.putExtra("locationType", 0); // mean common_go
				intent.setClass(activity, AppointmentActivity.class);
				activity.startActivity(intent);
				break;
			default:
				break;
		}
	}
}
