/*
 * Handles the pay result screen's buttons. Close finishes the screen. Confirm returns to the main
 * screen with FLAG_ACTIVITY_CLEAR_TOP and finishes this one. Retry asks the activity to piece the
 * same order again.
 */
package cn.raltedor.baopinche.auth;

import android.content.Intent;
import android.view.View;

import cn.raltedor.baopinche.MainActivity;
import cn.raltedor.baopinche.R;

class PayResultClickListener implements View.OnClickListener {
    final PayResultActivity activity;

    PayResultClickListener(PayResultActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        switch(v.getId()){
            case R.id.toolbar_right_button:{
                activity.finish();
                break;
            }

            case R.id.btn_pay_ok:{
                Intent intent = new Intent();
                // CLEAR_TOP removes the screens above an existing main activity instead of
                // stacking a new one on top.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.setClass(activity, MainActivity.class);
                activity.startActivity(intent);
                activity.finish();
                break;
            }

            case R.id.btn_retry: {
                activity.pieceAgain(activity.orderId);
            }
        }
    }
}
