/*
 * Routes clicks on the appraisal screen. The confirm button submits the order id with the current
 * rating, and the back button closes the screen.
 */
package cn.raltedor.baopinche.mainfunction;

import android.view.View;

import cn.raltedor.baopinche.R;

class AppraiseClickListener implements View.OnClickListener {

    final AppraiseActivity activity;

    AppraiseClickListener(AppraiseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ensure_appraise: {
                // The rating sent is whatever AppraiseRatingListener last stored through
                // setRating.
                activity.submitAppraise(activity.order.getOrderId(), activity.getRating());
                break;
            }
            case R.id.back_btn: {
                activity.finish();
                break;
            }
        }
    }
}
