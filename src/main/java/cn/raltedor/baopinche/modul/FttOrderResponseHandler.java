/*
 * Handles the reply to the owner-choice request sent by OwnerAdapter.chooseOwner, reporting each
 * outcome except success in the adapter's shared LoadingDialog. A failure with a JSON body is
 * shown as a failed request, and one without a body as a lost connection. Code "000000" shows a
 * toast and closes the screen held in PieceScreenActivity.instance. Any other code shows the
 * reply's msg, or an empty message if there is none.
 */
package cn.raltedor.baopinche.modul;

import android.util.Log;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;
import cn.raltedor.baopinche.R;
import cn.raltedor.baopinche.mainfunction.PieceScreenActivity;

import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class FttOrderResponseHandler extends JsonHttpResponseHandler{
	final OwnerAdapter adapter;

	FttOrderResponseHandler(OwnerAdapter adapter){
		super();
		this.adapter = adapter;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, Throwable throwable,JSONObject response) {
		super.onFailure(statusCode, headers, throwable, response);
		if(response!=null){
			Log.d(adapter.logTag+"failure", response.toString());
			adapter.loadingDialog.showMessage("", "网络请求失败", SweetAlertDialog.WARNING_TYPE);
		}else{
			adapter.loadingDialog.showMessage("", "网络连接中断", SweetAlertDialog.WARNING_TYPE);
		}
	}
	@Override
	public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
		super.onSuccess(statusCode, headers, response);
		Log.d(adapter.logTag+"success", String.valueOf(response));
		try {
			if(response==null||!response.getString("code").equals("000000")){
				// Starts empty so that a reply without "msg" still shows the warning, just with no
				// text.
				String msg="";
					if(response!=null&&response.has("msg")){
						msg = response.getString("msg");
					}
					adapter.loadingDialog.showMessage("", msg, SweetAlertDialog.WARNING_TYPE);
		}else{
			Toast.makeText(adapter.context, "筛选成功", Toast.LENGTH_LONG).show();
			PieceScreenActivity.instance.finish();
		}
		} catch (JSONException e) {
			adapter.loadingDialog.showMessage("", adapter.context.getString(R.string.network_err), SweetAlertDialog.ERROR_TYPE);
		}
	}
}
