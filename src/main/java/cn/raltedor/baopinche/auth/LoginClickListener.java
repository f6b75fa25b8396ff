/*
 * One listener serves four views and chooses its action by the clicked view's id. Login passes the
 * inputs' current text to LoginActivity.login. The register link and the agreement start their
 * screens on top of the login screen without finishing it.
 */
package cn.raltedor.baopinche.auth;

import android.content.Intent;
import android.view.View;

import cn.raltedor.baopinche.R;
import cn.raltedor.baopinche.more.AggrementActivity;

/**
 * Login screen buttons: login sends the typed mobile and password, the register link and the
 * service agreement open their screens.
 */
class LoginClickListener implements View.OnClickListener {
    final LoginActivity activity;

    LoginClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The Intent gets a target only in the two navigation cases; the login and forgot-password
        // cases never use it.
        Intent intent = new Intent();

        switch (v.getId()) {
            case R.id.btn_login: {
                // The text is read at click time with no emptiness check here, so empty fields
                // reach login as empty strings.
                activity.login(activity.mobileInput.getText().toString(),
                        activity.passwordInput.getText().toString());
                break;
            }

            case R.id.toolbar_right_button: {
                intent.setClass(activity, RegisterActivity.class);
                activity.startActivity(intent);
                break;
            }

            case R.id.service_agreement: {
                intent.setClass(activity, AggrementActivity.class);
                activity.startActivity(intent);
                break;
            }

            case R.id.forgot_password: {
                // 找回密码没有对应界面，此项不做处理
                break;
            }
        }
    }
}
