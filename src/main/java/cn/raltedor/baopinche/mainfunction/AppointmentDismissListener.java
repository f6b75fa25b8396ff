/*
 * Sets the window alpha of AppointmentActivity back to 1 when a popup closes, so the screen is
 * fully opaque again whatever alpha was set before.
 */
package cn.raltedor.baopinche.mainfunction;

import android.view.WindowManager;
import android.widget.PopupWindow;

class AppointmentDismissListener implements PopupWindow.OnDismissListener {
    final AppointmentActivity activity;
    AppointmentDismissListener(AppointmentActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onDismiss() {
        WindowManager.LayoutParams params = this.activity.getWindow().getAttributes();
        params.alpha = 1f;
        // Changing the params object alone does not touch the window; writing it back with
        // setAttributes applies the new alpha.
        this.activity.getWindow().setAttributes(params);
    }
}
