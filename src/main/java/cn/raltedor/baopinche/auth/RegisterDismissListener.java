package cn.raltedor.baopinche.auth;

import android.content.DialogInterface;

/**
 * Closes the register screen when the success dialog is closed.
 */
class RegisterDismissListener implements DialogInterface.OnDismissListener {
    final RegisterActivity activity;

    RegisterDismissListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.finish();
    }
}
