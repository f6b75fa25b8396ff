/*
 * Handles the JSON reply to an appointment submission. Both the failure and success paths first
 * close the loading dialog, then reuse it to show the outcome. A reply whose "code" is "000000"
 * opens AppointmentResultActivity with the returned lineId and the activity's appointmentType and
 * closes AppointmentActivity. Any other code shows the server's "msg", and a reply missing an
 * expected field shows the server_error string.
 */
package cn.raltedor.baopinche.mainfunction;

import android.content.Intent;
import android.util.Log;

import cn.pedant.SweetAlert.SweetAlertDialog;
import cn.raltedor.baopinche.R;

import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class AppointmentResponseHandler extends JsonHttpResponseHandler {
    final AppointmentActivity activity;
    AppointmentResponseHandler(AppointmentActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
        super.onFailure(statusCode, headers, throwable, errorResponse);

        // Close the pending progress dialog first, because the same LoadingDialog is reused below
        // to show the outcome.
        if (this.activity.loadingDialog.getDialog().isShowing()) {
            this.activity.loadingDialog.getDialog().dismiss();
        }

        // A non-null errorResponse means the server answered with a JSON body, which is logged and
        // reported as a failed request. Null is reported as a broken connection.
        if (errorResponse != null) {
            Log.d(this.activity.pageTag + "failure", errorResponse.toString());
            this.activity.loadingDialog.show("", "网络请求失败", SweetAlertDialog.WARNING_TYPE);
        } else {
            this.activity.loadingDialog.show("", "网络连接中断", SweetAlertDialog.WARNING_TYPE);
        }
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        super.onSuccess(statusCode, headers, response);

        Log.d(this.activity.pageTag + "success", String.valueOf(response));

        if (this.activity.loadingDialog.getDialog().isShowing()) {
            this.activity.loadingDialog.getDialog().dismiss();
        }

        try {
            // A null response or any code other than "000000" goes to the else branch. A missing
            // "code" key makes getString throw, which lands in the catch below.
            if (response != null && response.getString("code").equals("000000")) {
                JSONObject responseObj = response.getJSONObject("response");
                String lineId = responseObj.getString("lineId");
                Intent intent = new Intent();
                this.activity.loadingDialog.show("", "预约成功", SweetAlertDialog.SUCCESS_TYPE);

                intent.putExtra("appointmentType", this.activity.appointmentType);
                intent.putExtra("lineId", lineId);
                intent.setClass(this.activity, AppointmentResultActivity.class);
                this.activity.startActivity(intent);

                // Finishing here takes the filled-in form off the back stack, so Back from the
                // result screen does not return to it.
                this.activity.finish();
            } else {
                String errorMsg = "";
                // Without a "msg" key the warning dialog is shown with empty text.
                if (response != null && response.has("msg")) {
                    errorMsg = response.getString("msg");
                } else {
                    errorMsg = "";
                }
                this.activity.loadingDialog.show("", errorMsg, SweetAlertDialog.WARNING_TYPE);
            }
        } catch(JSONException e) {
            // Also reached when "response" or "lineId" is missing from a success reply, after the
            // loading dialog was already dismissed.
            this.activity.loadingDialog.show("", this.activity.getString(R.string.server_error), SweetAlertDialog.ERROR_TYPE);
        }
    }

}
