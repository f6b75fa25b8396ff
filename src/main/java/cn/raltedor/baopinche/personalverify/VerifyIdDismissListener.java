/*
 * Brings VerifyLeagalIdActivity's window back to full opacity (alpha 1) when its photo popup
 * closes, undoing the 0.3 dimming set in showPhotoPopup.
 */
package cn.raltedor.baopinche.personalverify;

import android.view.WindowManager;
import android.widget.PopupWindow;

class VerifyIdDismissListener implements PopupWindow.OnDismissListener{
	final VerifyLeagalIdActivity activity;
	VerifyIdDismissListener(VerifyLeagalIdActivity activityInput){
		activity = activityInput;
	}
	@Override
	public void onDismiss() {
		WindowManager.LayoutParams params = activity.getWindow().getAttributes();
		 params.alpha = 1f;	
		 activity.getWindow().setAttributes(params);
	}	

}
