/*
 * Closes the route list screen when its back button is clicked; clicks on any other view are
 * ignored.
 */
package cn.raltedor.baopinche.mainfunction;

import android.view.View;

import cn.raltedor.baopinche.R;

class MyRouteClickListener implements View.OnClickListener {

    final MyRouteActivity activity;

    MyRouteClickListener(MyRouteActivity activity) {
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
