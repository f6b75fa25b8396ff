package cn.raltedor.baopinche.auth;

import android.content.DialogInterface;

import cn.raltedor.baopinche.application.Cookies;

/**
 * Closes the login screen when its dialog closes, but only once a user is stored, i.e. after a
 * successful login; an error dialog leaves the screen open.
 */
class DismissListener implements DialogInterface.OnDismissListener {
    final LoginActivity activity;

    DismissListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        String uid = Cookies.getUid();
        if (uid != null && uid.length() > 0) {
            activity.finish();
        }
    }
}
