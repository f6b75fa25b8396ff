/*
 * Dialog confirm listener that closes the identity verification screen by finishing the activity
 * held by the AuthSubmitHandler that created it.
 */
package cn.raltedor.baopinche.personalverify;

import cn.pedant.SweetAlert.SweetAlertDialog;

class AuthSuccessCallback implements SweetAlertDialog.OnSweetClickListener{
	final AuthSubmitHandler handler;
	AuthSuccessCallback(AuthSubmitHandler handler){
		this.handler = handler;
	}
	@Override
	public void onClick(SweetAlertDialog sDialog) {
		handler.activity.finish();
		
	}

}
