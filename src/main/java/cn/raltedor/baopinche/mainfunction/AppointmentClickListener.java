/*
 * Routes taps on the appointment screen to actions on the owning AppointmentActivity. A tap can
 * close the screen, open SearchLocationServerActivity for the start or end address, open the time
 * popup, toggle the price options, swap the two addresses, or submit the order. Everything it
 * reads or changes lives on the activity it was built with.
 */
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
        // Stays null for the cases that do not open another screen.
        Intent intent = null;
        switch(v.getId()) {
            case R.id.back_btn:
                this.activity.finish();
                break;
            case R.id.select_startAddress:
                intent = new Intent();
                // SearchLocationServerActivity reads this extra: "startLocation" gives the start
                // hint and any other value gives the end hint.
                intent.putExtra("locationType", "startLocation");
                intent.setClass(this.activity, SearchLocationServerActivity.class);
                // The two address fields use separate request codes, 7001 for start and 7002 for
                // end, so their results can be told apart.
                this.activity.startActivityForResult(intent, 7001);
                break;
            case R.id.select_endAddress:
                intent = new Intent();
                intent.putExtra("locationType", "endLocation");
                intent.setClass(this.activity, SearchLocationServerActivity.class);
                this.activity.startActivityForResult(intent, 7002);
                break;
            case R.id.time_container:
            // The container and the select_time view fall through to the same popup.
            case R.id.select_time:
                activity.showTimePopup();
                break;
            case R.id.price_container:
                // Tapping toggles the options: a visible panel is hidden, and a hidden one opens
                // only once price is above 0, so a tap before the price has loaded does nothing.
                if (this.activity.priceOptionsLayout.isShown()) {
                    this.activity.priceOptionsLayout.setVisibility(View.GONE);
                } else {
                    // 如果价格已经加载好，则显示
                    if (this.activity.price > 0) {
                        this.activity.priceOptionsLayout.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case R.id.clear_text_btn:
                this.activity.swapStartAndEnd();
                break;
            case R.id.start_appoint:
                // Submits whatever the activity currently holds, including the base price last set
                // through PriceRadioListener.
                this.activity.submitOrder(activity.getStartTip(), activity.getEndTip(), activity.getStartTime(),
                        activity.appointmentType, activity.getBasePrice());
                break;
        }
    }
}
