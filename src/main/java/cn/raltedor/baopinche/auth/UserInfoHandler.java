/*
 * Handles the reply to a user info request for the personal center. On code "000000", it stores
 * the response object for the given userId through setUserData, then calls refreshUserInfo, in
 * that order. Any other code clears stored user data and shows the server's msg.
 */
package cn.raltedor.baopinche.auth;

import android.util.Log;

import cn.pedant.SweetAlert.SweetAlertDialog;
import cn.raltedor.baopinche.R;
import cn.raltedor.baopinche.application.Cookies;

import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class UserInfoHandler extends JsonHttpResponseHandler {
    final PersonalCenterActivity activity;
    final String userId;

    UserInfoHandler(PersonalCenterActivity activity, String userId) {
        this.activity = activity;
        this.userId = userId;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
        super.onFailure(statusCode, headers, throwable, errorResponse);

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

        // String.valueOf keeps a null response from throwing while it is logged.
        Log.d(activity.logTag + "success", String.valueOf(response));

        try {
            if (response != null && response.getString("code").equals("000000")) {

                JSONObject userInfo = response.getJSONObject("response");

                activity.setUserData(userInfo, userId);
                activity.refreshUserInfo();
            } else {
                // Any non-success reply, whatever its code, wipes the saved user data.
                Cookies.clearUserData();
                String msg = "";

                if (response != null && response.has("msg")) {
                    msg = response.getString("msg");
                }

                activity.alertHelper.show("", msg, SweetAlertDialog.WARNING_TYPE);
            }
        } catch (JSONException e) {
            // A parse error shows an alert but leaves the stored user data in place.
            activity.alertHelper.show("", activity.getString(R.string.network_warning_json_parse_error), SweetAlertDialog.ERROR_TYPE);
        }
    }
}
