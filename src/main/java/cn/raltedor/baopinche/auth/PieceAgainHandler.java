/*
 * Processes the reply to a repeat-order request from the pay result screen. On code "000000", it
 * shows a success toast and asks the order list to refresh its orders through OrderActivity's
 * static instance.
 */
package cn.raltedor.baopinche.auth;

import android.util.Log;
import android.widget.Toast;

import cn.raltedor.baopinche.mainfunction.OrderActivity;

import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the reply to a piece-again request; failures are only logged and never shown to the user.
 */
class PieceAgainHandler extends JsonHttpResponseHandler {
    final PayResultActivity activity;

    PieceAgainHandler(PayResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
        super.onFailure(statusCode, headers, throwable, errorResponse);
        if (errorResponse != null) {
            Log.d(activity.payResultTag + "failure", errorResponse.toString());
        }
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        super.onSuccess(statusCode, headers, response);

        Log.d(activity.payResultTag + "success", response.toString());

        try {
            if (response != null && response.getString("code").equals("000000")) {
                Toast.makeText(activity.getBaseContext(), "操作成功", Toast.LENGTH_LONG).show();
                // Precondition: OrderActivity.instance must be set when this reply arrives.
                OrderActivity.instance.refreshOrders();
            } else {
                // A non-success code and a JSON error both end here without anything shown to the
                // user.
                if (response.has("msg")) {
                    String msg = response.getString("msg");
                }
            }
        } catch (JSONException e) {
        }
    }
}
