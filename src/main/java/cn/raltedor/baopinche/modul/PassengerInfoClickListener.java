/*
 * Listener for a pending order's passenger-info button. It has the adapter record the order as
 * current and open the passenger dialog.
 */
package cn.raltedor.baopinche.modul;

import android.view.View;

class PassengerInfoClickListener implements View.OnClickListener{
	final OrderAdapter adapter;
	final OrderModel order;
	PassengerInfoClickListener(OrderAdapter adapter,OrderModel order){
		this.adapter = adapter;
		this.order = order;
	}

	@Override
	public void onClick(View v) {
		adapter.showPassengerDialog(order);		
	}

}
