/*
 * Undoes popup dimming on PersonalBaseInfoDetailActivity by setting the window alpha back to 1
 * whenever the popup this listener is attached to closes.
 */
package cn.raltedor.baopinche.personalverify;

import android.view.WindowManager;
import android.widget.PopupWindow;

class InfoDismissListener implements PopupWindow.OnDismissListener{
	final PersonalBaseInfoDetailActivity activity;
	InfoDismissListener(PersonalBaseInfoDetailActivity activityInput){
		activity = activityInput;
	}
	@Override
	public void onDismiss() {
		WindowManager.LayoutParams params = activity.getWindow().getAttributes();
		 params.alpha = 1f;	
		 activity.getWindow().setAttributes(params);
	}	

}
