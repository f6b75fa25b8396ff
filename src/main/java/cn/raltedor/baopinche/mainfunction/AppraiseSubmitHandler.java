/*
 * Shows the outcome of an appraisal submit in the activity's loading dialog. A "000000" code gives
 * a success dialog whose confirm button closes the screen. Any other code shows the server's msg,
 * or an empty message when there is none. A JSON parse error shows the response-exception string.
 * Network failures show a request-failed warning when the server sent a body and a connection-lost
 * warning when it did not.
 */
package cn.raltedor.baopinche.mainfunction;

import android.util.Log;

import cn.raltedor.baopinche.R;
import cn.pedant.SweetAlert.SweetAlertDialog;

import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class AppraiseSubmitHandler extends JsonHttpResponseHandler {

    final AppraiseActivity activity;

    AppraiseSubmitHandler(AppraiseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
        super.onFailure(statusCode, headers, throwable, errorResponse);
        if (errorResponse != null) {
            Log.d(activity.pageTag + "failure", errorResponse.toString());
            activity.loadingDialog.showDialog("", "网络请求失败", SweetAlertDialog.WARNING_TYPE);
        } else {
            activity.loadingDialog.showDialog("", "网络连接中断", SweetAlertDialog.WARNING_TYPE);
        }
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        super.onSuccess(statusCode, headers, response);
        Log.d(activity.pageTag + "success", response.toString());
        try {
            if (response != null && response.getString("code").equals("000000")) {
                activity.loadingDialog.showDialog(activity.getString(R.string.appraise_success),"",SweetAlertDialog.SUCCESS_TYPE);
                // Only the success path attaches this listener, so after any error the screen
                // stays open for another try.
                activity.loadingDialog.getDialog().setConfirmClickListener(new AppraiseDismissListener(this));
            } else {
                String msg = "";
                if (response.has("msg")) {
                    msg = response.getString("msg");
                }
                activity.loadingDialog.showDialog("", msg, SweetAlertDialog.WARNING_TYPE);
            }
        } catch (JSONException e) {
            activity.loadingDialog.showDialog("",activity.getString(R.string.network_resp_exception),SweetAlertDialog.ERROR_TYPE);
        }
    }
}
