/*
 * Handles the reply to OrderAdapter.pieceAgain by the same rules as the cancel handler. HTTP
 * failures are only logged. Code "000000" shows a success toast and reloads the orders. Other
 * codes show the server message when there is one.
 */
package cn.raltedor.baopinche.modul;

import android.util.Log;
import android.widget.Toast;

import cn.raltedor.baopinche.R;
import cn.raltedor.baopinche.mainfunction.OrderActivity;

import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class PieceAgainResponseHandler extends JsonHttpResponseHandler{
	final OrderAdapter adapter;

	PieceAgainResponseHandler(OrderAdapter adapter){
		super();
		this.adapter = adapter;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, Throwable throwable,JSONObject response) {
		super.onFailure(statusCode, headers, throwable, response);
		if(response!=null){
			// Failures reach the user only as this debug log, not as a toast.
			Log.d(adapter.logTag+"failure", response.toString());
		}
	}
	@Override
	public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
		super.onSuccess(statusCode, headers, response);
		Log.d(adapter.logTag+"success", String.valueOf(response));
		try {
			// Only code "000000" counts as success. Other codes show "msg" when there is one, and a
			// JSONException shows a network error.
			if(response==null||!response.getString("code").equals("000000")){
					if(response!=null&&response.has("msg")){
						adapter.showToast(response.getString("msg"));
					}
		}else{
				Toast.makeText(adapter.context, "操作成功", Toast.LENGTH_LONG).show();
				// Reloads through the static OrderActivity.instance, so that activity must exist
				// when the reply arrives.
				OrderActivity.instance.refreshOrders();
			}
		} catch (JSONException e) {
			adapter.showToast(adapter.context.getString(R.string.network_err));
		}
	}
}
