package cn.raltedor.baopinche.mainfunction;

import android.content.Intent;
import android.view.View;

import cn.raltedor.baopinche.R;

class AppointmentClickListener implements View.OnClickListener {
    final AppointmentActivity activity;

    AppointmentClickListener(AppointmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = null;
        switch(v.getId()) {
            case R.id.content_return_home:
                this.activity.finish();
                break;
            case R.id.start_location_container:
                intent = new Intent();
                intent.putExtra("locationType", "startLocation");
                intent.setClass(this.activity, SearchLocationServerActivity.class);
                this.activity.startActivityForResult(intent, 7001);
                break;
            case R.id.end_location_container:
                intent = new Intent();
                intent.putExtra("locationType", "endLocation");
                intent.setClass(this.activity, SearchLocationServerActivity.class);
                this.activity.startActivityForResult(intent, 7002);
                break;
            case R.id.start_time_container:
                activity.showTimePopup();
                break;
            case R.id.price_container:
                if (this.activity.rootLayout.isShown()) {
                    this.activity.rootLayout.setVisibility(View.GONE);
                } else {
                    // 如果价格已经加载好，则显示
                    if (this.activity.price > 0) {
                        this.activity.rootLayout.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case R.id.appoint_do:
                this.activity.submitAppointment();
                break;
            case R.id.car_refresh:
                this.activity.submitOrder(activity.getStartTip(), activity.getEndTip(), activity.getStartTime(),
                        activity.locationType, activity.getBasePrice());
                break;
        }
    }
}
