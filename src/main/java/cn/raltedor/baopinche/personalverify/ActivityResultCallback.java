package cn.raltedor.baopinche.personalverify;

import android.content.Intent;

class ActivityResultCallback implements ResultCallback{
	final PersonalBaseInfoDetailActivity activity;
	ActivityResultCallback(PersonalBaseInfoDetailActivity activityInput){
		activity = activityInput;
	}
	@Override
	public void onResult(Intent data) {
		// A missing "type" extra is passed on as 0.
		int type = data.getIntExtra("type", 0);
		activity.updateOwnerInfo(type, data);
		
	}
}
