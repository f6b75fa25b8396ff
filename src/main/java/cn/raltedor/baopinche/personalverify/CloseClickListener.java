/*
 * Dismisses the popup when the title back button is clicked and ignores any other view id.
 */
package cn.raltedor.baopinche.personalverify;

import android.view.View;
import cn.raltedor.baopinche.R;

class CloseClickListener implements View.OnClickListener {
    final InfoEditPopupWindow popup;

    CloseClickListener(InfoEditPopupWindow p) {
        popup = p;
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.popTitle_btnBack:
                popup.dismiss();
                break;
        }
    }
}
