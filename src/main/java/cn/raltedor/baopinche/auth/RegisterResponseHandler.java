/*
 * One handler class serves both register-screen requests, and the registering flag chooses which
 * success dialog appears. Every dialog goes through the activity's alertHelper. Only the failure
 * overload that carries a JSONObject is overridden here; a failure with a plain-text body goes to
 * the base class instead.
 */
package cn.raltedor.baopinche.auth;

import android.util.Log;

import cn.pedant.SweetAlert.SweetAlertDialog;
import cn.raltedor.baopinche.R;

import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the replies to the register screen's requests. A sent code is only shown; a registration
 * shows a dialog whose dismissal closes the screen. Any other code shows the server's msg.
 */
class RegisterResponseHandler extends JsonHttpResponseHandler {
    final RegisterActivity activity;
    /**
     * true when created by register(), false when created by sendCode().
     */
    final boolean registering;

    RegisterResponseHandler(RegisterActivity activity, boolean registering) {
        this.activity = activity;
        this.registering = registering;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
        super.onFailure(statusCode, headers, throwable, errorResponse);
        // A null errorResponse means no JSON body arrived, so it is reported as a dropped
        // connection rather than a failed request.
        if (errorResponse != null) {
            Log.d(activity.logTag + "failure", errorResponse.toString());
            activity.alertHelper.show("", "网络请求失败", SweetAlertDialog.WARNING_TYPE);
        } else {
            activity.alertHelper.show("", "网络连接中断", SweetAlertDialog.WARNING_TYPE);
        }
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        super.onSuccess(statusCode, headers, response);

        try {
            // The code must be exactly "000000". A reply without "code" throws JSONException and
            // shows the parse-error dialog.
            if (response != null && response.getString("code").equals("000000")) {
                if (registering) {
                    activity.alertHelper.show("", activity.getString(R.string.register_success), SweetAlertDialog.SUCCESS_TYPE);
                    // Attached after show(), on the dialog alertHelper then returns, so closing
                    // this success dialog finishes the register screen.
                    activity.alertHelper.getDialog().setOnDismissListener(new RegisterDismissListener(activity));
                } else {
                    activity.alertHelper.show("", activity.getString(R.string.code_sent), SweetAlertDialog.SUCCESS_TYPE);
                }
            } else {
                String msg = "";
                // An absent msg still shows a warning, with empty text.
                if (response.has("msg")) {
                    msg = response.getString("msg");
                }

                activity.alertHelper.show("", msg, SweetAlertDialog.WARNING_TYPE);
            }
        } catch (JSONException e) {
            activity.alertHelper.show("", activity.getString(R.string.network_warning_json_parse_error), SweetAlertDialog.ERROR_TYPE);
        }
    }
}
