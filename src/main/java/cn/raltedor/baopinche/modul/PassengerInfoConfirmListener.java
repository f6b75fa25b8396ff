/*
 * Confirm handler of the passenger dialog. It reads the name and ID number, and rejects empty
 * fields or an ID that validateIdCard reports an error for. It then saves both values to Cookies
 * and pays for the adapter's current order.
 */
package cn.raltedor.baopinche.modul;

import android.util.Log;
import android.view.View;
import android.widget.EditText;

import cn.raltedor.baopinche.R;
import cn.raltedor.baopinche.application.Cookies;

import core.util.DateFormatter;

import java.text.ParseException;

class PassengerInfoConfirmListener implements View.OnClickListener{
	final OrderAdapter adapter;
	PassengerInfoConfirmListener(final OrderAdapter adapter){
		this.adapter = adapter;
	}
	public void onClick(View v) {
		EditText name =(EditText)adapter.passengerDialog.findViewById(R.id.name);
		EditText id =(EditText)adapter.passengerDialog.findViewById(R.id.idcard);
		String  passengername =name.getText().toString();
		String idcard = id.getText().toString();
		if(passengername.length()==0){
			adapter.showToast("*请输入合法姓名");
			return ;
		}
		if(idcard.length()==0){
			adapter.showToast("*请输入身份证号码");
			return ;
		}
		// A non-empty result from validateIdCard is the error text shown to the user; an empty
		// result lets the number through.
		String error="";
		try {
			error = DateFormatter.validateIdCard(idcard);
			Log.d(adapter.logTag, error);
		} catch (ParseException e) {
			error="";
		}
		if(error.length()!=0){
			adapter.showToast("*身份证号码校验出错"+error);
			return ;
		}
		Log.d("Adapter_order", "id="+adapter.getCurrentOrder().getOrderId());
		// Saved before paying, so the next dialog opens prefilled even if the payment request
		// fails.
		Cookies.savePassenerIdCardAndNum(passengername, idcard);
		adapter.payOrder(adapter.getCurrentOrder(), passengername, idcard);
	}
}
