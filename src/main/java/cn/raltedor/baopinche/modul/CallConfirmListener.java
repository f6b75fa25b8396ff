/*
 * Confirm-button handler for the call dialog. It starts an ACTION_CALL intent for the captured
 * number through the adapter's context.
 */
package cn.raltedor.baopinche.modul;

import android.content.Intent;
import android.net.Uri;

import cn.pedant.SweetAlert.SweetAlertDialog;

class CallConfirmListener implements SweetAlertDialog.OnSweetClickListener{
	final OrderAdapter adapter;
	final String phone;
	CallConfirmListener(OrderAdapter adapter, String phone){
		this.adapter =adapter;
		this.phone = phone;
	}
	@Override
	public void onClick(SweetAlertDialog sDialog) {
		// ACTION_CALL places the call straight away and needs the CALL_PHONE permission.
		Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
		adapter.context.startActivity(callIntent);
	}

}
