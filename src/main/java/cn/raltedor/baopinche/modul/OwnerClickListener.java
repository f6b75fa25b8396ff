/*
 * Choose-button listener that sends the captured owner's id, with its route id as the appointment
 * id, to OwnerAdapter.chooseOwner.
 */
package cn.raltedor.baopinche.modul;

import android.view.View;

class OwnerClickListener implements View.OnClickListener{
	final OwnerAdapter adapter;
	final OwnerModel owner;
	final RouteModel route;
	OwnerClickListener(OwnerAdapter adapter,OwnerModel owner,RouteModel route){
		this.adapter= adapter;
		this.owner = owner;
		this.route = route;
	}
	public void onClick(View v) {
		adapter.chooseOwner(owner.getOwnerId(), route.getRouteId());
	}
}
