package cn.raltedor.baopinche.mainfunction;

import android.view.View;

import cn.raltedor.baopinche.R;

import java.text.ParseException;

class TimePickerClickListener implements View.OnClickListener {
    final AppointmentActivity activity;
    TimePickerClickListener(AppointmentActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.time_popup_ok:
                try {
                    long millis = this.activity.timePopup.getMillis();
                    String timeText = this.activity.timePopup.getTimeText();
                    AppointmentActivity.callUpdateTimeUI(this.activity, timeText, millis);
                } catch (ParseException e) {
                }
                this.activity.timePopup.dismiss();
                break;
            case R.id.time_popup_cancel:
                this.activity.timePopup.dismiss();
                break;

        }
    }
}
