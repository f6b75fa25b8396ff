/*
 * Handles the reply to cancelling an appointment. Code "000000" shows a cancelled toast and closes
 * the appointment result screen. Another code toasts the server's msg if present and otherwise
 * shows nothing. A JSON parse error toasts the network-error string. Network failures are only
 * logged, so the user gets no feedback and stays on the screen.
 */
package cn.raltedor.baopinche.mainfunction;

import android.util.Log;
import android.widget.Toast;

import cn.raltedor.baopinche.R;

import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class CancelOrderHandler extends JsonHttpResponseHandler {

    final AppointmentResultActivity activity;

    CancelOrderHandler(AppointmentResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
        super.onFailure(statusCode, headers, throwable, errorResponse);
        if (errorResponse != null) {
            Log.d(activity.pageTag + "failure", errorResponse.toString());
        }
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        super.onSuccess(statusCode, headers, response);
        Log.d(activity.pageTag+ "success", response.toString());
        try {
            if (response !=null && response.getString("code").equals("000000")) {
                Toast.makeText(activity.getBaseContext(),"取消成功",Toast.LENGTH_LONG).show();
                activity.finish();
            } else {
                if (response.has("msg")) {
                    String msg = response.getString("msg");
                    Toast.makeText(activity.getBaseContext(), msg, Toast.LENGTH_LONG).show();
                }
            }
        } catch (JSONException e) {
            // Reached when the parsed reply lacks a code, so neither branch above could run.
            Toast.makeText(activity.getBaseContext(), activity.getString(R.string.network_err), Toast.LENGTH_LONG).show();
        }
    }
}
