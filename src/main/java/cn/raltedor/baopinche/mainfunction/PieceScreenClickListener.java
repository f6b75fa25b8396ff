/*
 * Handles clicks for a PieceScreenActivity: a click on the content_return_home view finishes that
 * activity, and clicks on any other view are ignored.
 */
package cn.raltedor.baopinche.mainfunction;

import android.view.View;

import cn.raltedor.baopinche.R;

class PieceScreenClickListener implements View.OnClickListener {

    final PieceScreenActivity activity;

    PieceScreenClickListener(PieceScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.content_return_home: {
                activity.finish();
                break;
            }
        }
    }
}
