/*
 * Handles the server's reply to a message-page request. On code "000000", it turns response.list
 * into ModelChildMessage objects and hands them to the adapter with the activity's current
 * pageNum, which decides between replacing and appending. Any other code shows the server's msg,
 * and a JSON error shows a parse-error alert. Every path, success or failure, ends with
 * stopRefreshing.
 */
package cn.raltedor.baopinche.auth;

import android.util.Log;

import cn.pedant.SweetAlert.SweetAlertDialog;
import cn.raltedor.baopinche.R;
import cn.raltedor.baopinche.modul.ModelChildMessage;

import com.loopj.android.http.JsonHttpResponseHandler;

import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class MessageListHandler extends JsonHttpResponseHandler {
    final MessageActivity activity;

    MessageListHandler(MessageActivity activity) {
        this.activity = activity;
    }

    @Override
	public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
		super.onFailure(statusCode, headers, responseString, throwable);
		// With a text body, the raw body is appended to the warning; with none, a
		// connection-interrupted warning is shown.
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
				// A missing response object or list key throws JSONException, which leads to the
				// parse-error alert.
				JSONArray messageData = response.getJSONObject("response").getJSONArray("list");
				ArrayList messages = new ArrayList();

				// An empty page 1 clears the rows shown; an empty later page keeps them.
				if (messageData != null && messageData.length() > 0) {
					for (int i = 0; i < messageData.length(); i++) {
						JSONObject obj = messageData.getJSONObject(i);
						messages.add(new ModelChildMessage(obj));
					}
				}

				// pageNum is read when the reply arrives, so the value current at that moment
				// decides between replacing and appending.
				activity.messageAdapter.setMessages(messages, activity.pageNum);
			} else {
				// msg stays empty when the reply has none, so the warning may show no text.
				String msg = "";
				if (response.has("msg")) {
					msg = response.getString("msg");
				}

				activity.alertHelper.show("", msg, SweetAlertDialog.WARNING_TYPE);
			}
		} catch (JSONException e) {
			activity.alertHelper.show("", activity.getString(R.string.network_warning_json_parse_error), SweetAlertDialog.ERROR_TYPE);
		}

		activity.stopRefreshing();
	}
}
