/*
 * Click listener for a row's piece-again button. It sends the captured order's id to the adapter's
 * piece-again request.
 */
package cn.raltedor.baopinche.modul;

import android.view.View;

class PieceAgainClickListener implements View.OnClickListener {
	final OrderAdapter adapter;
	final OrderModel order;
	PieceAgainClickListener(OrderAdapter adapter,OrderModel order){
		this.adapter = adapter;
		this.order = order;
	}

	@Override
	public void onClick(View v) {
		adapter.pieceAgain(order.getOrderId());		
	}

}
