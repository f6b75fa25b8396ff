/*
 * Handles the reply to the appointment state query. On code "000000" it copies response.state into
 * the activity's status, which AppointmentPollTask checks on its next run. Failures are only
 * logged. Other codes and malformed JSON leave the status unchanged.
 */
package cn.raltedor.baopinche.mainfunction;

import android.util.Log;

import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class AppointmentStateHandler extends JsonHttpResponseHandler {

    final AppointmentResultActivity activity;

    AppointmentStateHandler(AppointmentResultActivity activity) {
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
        Log.d(activity.pageTag + "success", response.toString());
        try {
            // A missing code throws JSONException, which is caught below, so the stored status
            // stays as it was.
            if (response !=null && response.getString("code").equals("000000")) {
                JSONObject jsonObject = response.getJSONObject("response");
                // A success reply without state keeps the previous status, so polling simply
                // continues.
                if (jsonObject.has("state")) {
                    int state = jsonObject.getInt("state");
                    activity.setStatus(state);
                }

            } else {
                if (response.has("msg")) {
                    String msg = response.getString("msg");
                }
            }
        } catch (JSONException e) {

        }
    }
}
