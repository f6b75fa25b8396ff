/*
 * Closes the popup on any click; it is the birthday wheel cancel button.
 */
package cn.raltedor.baopinche.personalverify;

import android.view.View;

class DismissListener implements View.OnClickListener {
    final InfoEditPopupWindow popup;

    DismissListener(InfoEditPopupWindow p) {
        popup = p;
    }
    @Override
    public void onClick(View v) {
        popup.dismiss();
    }
}
