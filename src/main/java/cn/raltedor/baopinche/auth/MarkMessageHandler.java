/*
 * Handles the server's JSON reply to a mark or delete request sent from the message screen. A
 * reply counts as success only when its code field equals "000000". Any other code shows the
 * server's msg, or an empty alert if there is none. Both failure overloads end with
 * stopRefreshing, as the success path does.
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
 * Response handler for marking messages read or deleting them; on success it starts paging again
 * from page 1.
 */
class MarkMessageHandler extends JsonHttpResponseHandler {
    final MessageActivity activity;

    MarkMessageHandler(MessageActivity activity) {
        this.activity = activity;
    }

    @Override
	public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
		super.onFailure(statusCode, headers, responseString, throwable);
		// With a text body, the raw body is appended to the warning. With none, a
		// connection-interrupted warning is shown instead.
		if (responseString != null) {
			Log.d(activity.logTag + "failure", responseString);
			activity.alertHelper.show("", "网络请求失败" + responseString, SweetAlertDialog.WARNING_TYPE);
		} else {
			activity.alertHelper.show("", "网络连接中断", SweetAlertDialog.WARNING_TYPE);
		}
		activity.stopRefreshing();
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
		super.onFailure(statusCode, headers, throwable, errorResponse);
		// Unlike the text overload, this JSON error body is only logged and not shown.
		if (errorResponse != null) {
			Log.d(activity.logTag + "failure", errorResponse.toString());
			activity.alertHelper.show("", "网络请求失败", SweetAlertDialog.WARNING_TYPE);
		} else {
			activity.alertHelper.show("", "网络连接中断", SweetAlertDialog.WARNING_TYPE);
		}
		activity.stopRefreshing();
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
		super.onSuccess(statusCode, headers, response);

		Log.d(activity.logTag + "success", response.toString());

		try {
			if (response != null && response.getString("code").equals("000000")) {
				// pageNum must be 1 before loading, because the list handler passes
				// activity.pageNum to setMessages, and page 1 replaces the rows instead of
				// appending to them.
				activity.pageNum = 1;
				activity.loadMessages(activity.pageNum, 20);
			} else {
				String msg = "";
				if (response.has("msg")) {
					msg = response.getString("msg");
				}

				activity.alertHelper.show("", msg, SweetAlertDialog.WARNING_TYPE);
			}
		} catch (JSONException e) {
			activity.alertHelper.show("", activity.getString(R.string.network_warning_json_parse_error), SweetAlertDialog.ERROR_TYPE);
		}

		// Runs on every success path, including a JSON parse error, as on failure.
		activity.stopRefreshing();
	}
}
