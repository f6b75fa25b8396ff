/*
 * Handles the buttons on AppointmentResultActivity. keep_appoinment opens MyRouteActivity and
 * closes the result screen, and release_location only closes it. back_to_forecase and back_btn
 * both go through showCancelDialog instead of leaving directly.
 */
package cn.raltedor.baopinche.mainfunction;

import android.content.Intent;
import android.view.View;

import cn.raltedor.baopinche.R;

class AppointmentResultClickListener implements View.OnClickListener {
    final AppointmentResultActivity activity;

    AppointmentResultClickListener(AppointmentResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.keep_appoinment:
                Intent intent = new Intent();
                intent.setClass(this.activity, MyRouteActivity.class);
                this.activity.startActivity(intent);
                // Finished after starting MyRouteActivity so the result screen does not stay under
                // it.
                this.activity.finish();
                break;
            case R.id.release_location:
                this.activity.finish();
                break;
            case R.id.back_to_forecase:
                this.activity.showCancelDialog();
                break;
            case R.id.back_btn:
                // Back does not simply close the screen; the user must first answer the cancel
                // dialog.
                this.activity.showCancelDialog();
                break;
        }
    }
}
