/*
 * Both failure overloads show a warning through LoginActivity.showDialog. They split on whether a
 * reply body arrived: a body means "network request failed" and is logged, none means "network
 * connection interrupted". On success the reply's "response" object is handed to saveLoginInfo
 * before the success dialog is shown, so the dialog appears only after the user is stored. All
 * other outcomes show warnings or an error dialog and store nothing.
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
 * Handles the login reply: success stores the user with the typed password and shows the success
 * dialog, whose dismissal closes the login screen; any other code shows the server's msg.
 */
class LoginResponseHandler extends JsonHttpResponseHandler {
    final LoginActivity activity;
    /**
     * The password exactly as typed, captured when the request is sent, because the reply does not
     * return it and saveLoginInfo stores it with the user object.
     */
    final String pwd;

    LoginResponseHandler(LoginActivity activity, String pwd) {
        this.activity = activity;
        this.pwd = pwd;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        super.onFailure(statusCode, headers, responseString, throwable);
        if (responseString != null) {
            Log.d("loginfailure", responseString);
            activity.showDialog("", "网络请求失败", SweetAlertDialog.WARNING_TYPE);
        } else {
            activity.showDialog("", "网络连接中断", SweetAlertDialog.WARNING_TYPE);
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
        super.onFailure(statusCode, headers, throwable, errorResponse);
        if (errorResponse != null) {
            Log.d("loginfailure", errorResponse.toString());
            activity.showDialog("", "网络请求失败", SweetAlertDialog.WARNING_TYPE);
        } else {
            activity.showDialog("", "网络连接中断", SweetAlertDialog.WARNING_TYPE);
        }
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        super.onSuccess(statusCode, headers, response);

        try {
            // The code is compared as text and must be exactly "000000". A reply without a "code"
            // key throws JSONException and gets the parse-error dialog.
            if (response != null && response.getString("code").equals("000000")) {
                // getJSONObject("response") is evaluated before saveLoginInfo runs. A missing or
                // non-object value therefore throws first, nothing is stored, and the parse-error
                // dialog shows instead of the success one.
                activity.saveLoginInfo(response.getJSONObject("response"), pwd);
                activity.showDialog("", activity.getString(R.string.login_success), SweetAlertDialog.SUCCESS_TYPE);
            } else {
                String msg = "";
                // An absent msg still shows a warning dialog, with empty text.
                if (response.has("msg")) {
                    msg = response.getString("msg");
                }

                activity.showDialog("", msg, SweetAlertDialog.WARNING_TYPE);
            }
        } catch (JSONException e) {
            activity.showDialog("", activity.getString(R.string.network_warning_json_parse_error), SweetAlertDialog.ERROR_TYPE);
        }
    }
}
