/*
 * Handles the two buttons of the appointment time popup. Confirm reads the selected time in
 * milliseconds and its display text, passes both to callUpdateTimeUI, then closes the popup;
 * cancel only closes it.
 */
package cn.raltedor.baopinche.mainfunction;

import android.view.View;

import cn.raltedor.baopinche.R;

class TimePickerClickListener implements View.OnClickListener {
    final AppointmentActivity activity;
    TimePickerClickListener(AppointmentActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ensure_btn:
                // Both values are read before dismiss, while the popup still holds the selection.
                long millis = this.activity.timePopup.getSelectedTimeMillis();
                String timeText = this.activity.timePopup.getSelectedText();
                AppointmentActivity.callUpdateTimeUI(this.activity, timeText, millis);
                this.activity.timePopup.dismiss();
                break;
            case R.id.cancel_btn:
                this.activity.timePopup.dismiss();
                break;

        }
    }
}
