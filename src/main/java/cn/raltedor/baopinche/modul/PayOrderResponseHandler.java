/*
 * Handles the reply to OrderAdapter.payOrder. On code "000000" it closes the passenger dialog if
 * it is still showing. It then builds a PayOrderModel from the reply's "response" object and opens
 * the payment screen with the order and the payment data as extras. Other codes show the server
 * message, and HTTP failures are only logged.
 */
package cn.raltedor.baopinche.modul;

import android.content.Intent;
import android.util.Log;

import cn.raltedor.baopinche.R;
import cn.raltedor.baopinche.mainfunction.PayOrderPayActivity;

import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class PayOrderResponseHandler extends JsonHttpResponseHandler {
	final OrderAdapter adapter;
	/**
	 * Order captured when the request was made. It is passed to the payment screen, so the
	 * adapter's current order is not read again here.
	 */
	final OrderModel order;

	public PayOrderResponseHandler(OrderAdapter adapter,OrderModel order){
		super();
		this.adapter = adapter;
		this.order = order;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, Throwable throwable,JSONObject response) {
		super.onFailure(statusCode, headers, throwable, response);
		if(response!=null){
			Log.d(adapter.logTag+"failure", response.toString());
		}
	}
	@Override
	public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
		super.onSuccess(statusCode, headers, response);
		Log.d(adapter.logTag+"success", String.valueOf(response));
		try {
			// Other codes show "msg" when there is one. A JSONException, such as a reply without its
			// "response" object, shows a network error.
			if(response==null||!response.getString("code").equals("000000")){					
					if(response!=null&&response.has("msg")){
						adapter.showToast(response.getString("msg"));
					}
		}else{
				// The dialog is dismissed only if it was created and is still on screen, before
				// the payment screen opens.
				if(adapter.passengerDialog!=null&&adapter.passengerDialog.isShowing()){
					adapter.passengerDialog.dismiss();
				}
				PayOrderModel payOrder = new PayOrderModel(response.getJSONObject("response"));
				Intent intent = new Intent();
				intent.setClass(adapter.context, PayOrderPayActivity.class);
				intent.putExtra("order_info", order);
				intent.putExtra("pay_info", payOrder);
				adapter.context.startActivity(intent);
				
			}
		} catch (JSONException e) {
			adapter.showToast(adapter.context.getString(R.string.network_err));
		}
	}
}
