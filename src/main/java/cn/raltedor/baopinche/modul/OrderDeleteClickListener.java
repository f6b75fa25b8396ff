/*
 * Click listener for a row's cancel button. It sends the captured order's id to the adapter's
 * cancel request without asking for confirmation.
 */
package cn.raltedor.baopinche.modul;

import android.view.View;

class OrderDeleteClickListener implements View.OnClickListener {
	final OrderModel order;
	final OrderAdapter adapter;
	OrderDeleteClickListener(OrderAdapter adapter,OrderModel order){
		this.adapter = adapter;
		this.order = order;
	}

	@Override
	public void onClick(View v) {
		adapter.deleteOrder(order.getOrderId());		
	}

}
