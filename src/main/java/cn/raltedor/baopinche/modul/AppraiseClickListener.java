/*
 * Click listener that passes its captured order to the adapter's openAppraise, which starts the
 * appraisal screen for that order.
 */
package cn.raltedor.baopinche.modul;

import android.view.View;

class AppraiseClickListener implements View.OnClickListener {
	final OrderAdapter adapter;
	final OrderModel order;
	AppraiseClickListener(OrderAdapter adapter,OrderModel order){
		this.adapter = adapter;
		this.order = order;
	}

	@Override
	public void onClick(View v) {
		adapter.openAppraise(order);		
	}

}
