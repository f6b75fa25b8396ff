/*
 * Handles the server reply for a payment request on the pay screen. Code "000000" opens
 * PayResultActivity with pay_result 9000 and the order id held here, then closes the pay screen.
 * Another code shows the server's msg, or an empty message, in a warning dialog. A JSON parse
 * error shows the response-exception string. Network failures show a request-failed warning if the
 * server sent a body and a connection-lost warning otherwise.
 */
package cn.raltedor.baopinche.mainfunction;

import android.content.Intent;
import android.util.Log;

import cn.raltedor.baopinche.R;
import cn.raltedor.baopinche.auth.PayResultActivity;
import cn.pedant.SweetAlert.SweetAlertDialog;

import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class PayRequestHandler extends JsonHttpResponseHandler {

    final PayOrderPayActivity activity;

    /**
     * The order id is captured when the handler is built, so the result screen gets the order this
     * request was made for.
     */
    final String orderId;
    
    PayRequestHandler(PayOrderPayActivity activity, String orderId) {
        this.activity = activity;
        this.orderId = orderId;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
        super.onFailure(statusCode, headers, throwable, errorResponse);
        if (errorResponse != null) {
            Log.d("PAY_MYPAY" + "failure",errorResponse.toString());
            activity.dialog.showDialog("", "网络请求失败", SweetAlertDialog.WARNING_TYPE);
        } else {
            activity.dialog.showDialog("", "网络连接中断", SweetAlertDialog.WARNING_TYPE);
        }
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        super.onSuccess(statusCode, headers, response);
        Log.d("PAY_MYPAY"+ "success", response.toString());
        try {
            if (response !=null && response.getString("code").equals("000000")) {
                Intent intent = new Intent();
                intent.setClass(activity,PayResultActivity.class);
                // The same 9000 that PayResultHandler compares as a string is sent here as an int
                // extra.
                intent.putExtra("pay_result", 9000);
                intent.putExtra("order_id",orderId);
                activity.startActivity(intent);
                activity.finish();
            } else {
                String msg = "";
                if (response.has("msg")) {
                    msg = response.getString("msg");
                }
                activity.dialog.showDialog("", msg, SweetAlertDialog.WARNING_TYPE);
            }
        } catch (JSONException e) {
            activity.dialog.showDialog("",activity.getString(R.string.network_resp_exception), SweetAlertDialog.ERROR_TYPE);
        }
    }
}
