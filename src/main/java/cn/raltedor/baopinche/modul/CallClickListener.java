/*
 * Click listener that passes the owner's captured phone number to the adapter, which asks for
 * confirmation before dialing.
 */
package cn.raltedor.baopinche.modul;

import android.view.View;

class CallClickListener implements View.OnClickListener {
	final OrderAdapter adapter;
	final String phone;
	CallClickListener(OrderAdapter adapter,String phone){
		this.adapter = adapter;
		this.phone = phone;
	}

	@Override
	public void onClick(View v) {
		adapter.showCallDialog(phone);		
	}

}
