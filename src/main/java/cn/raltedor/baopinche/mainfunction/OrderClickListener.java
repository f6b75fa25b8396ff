/*
 * Closes the order screen when its back button is clicked; clicks on any other view are ignored.
 */
package cn.raltedor.baopinche.mainfunction;

import android.view.View;

import cn.raltedor.baopinche.R;

class OrderClickListener implements View.OnClickListener {

    final OrderActivity activity;

    OrderClickListener(OrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn: {
                activity.finish();
                break;
            }
        }
    }
}
