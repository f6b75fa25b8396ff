/*
 * Passes an edit screen's result Intent on to PersonalBaseInfoDetailActivity: onResult reads the
 * type extra and hands it, with the whole Intent, to updateOwnerInfo.
 */
package cn.raltedor.baopinche.personalverify;

import android.content.Intent;

class InfoEditResultCallback implements ResultCallback{
	final PersonalBaseInfoDetailActivity activity;
	InfoEditResultCallback(PersonalBaseInfoDetailActivity activityInput){
		activity = activityInput;
	}
	@Override
	public void onResult(Intent data) {
		// A missing "type" extra is passed on as 0.
		int type = data.getIntExtra("type", 0);
		activity.updateOwnerInfo(type, data);
		
	}
}
