package cn.raltedor.baopinche.personalverify;

import android.content.Intent;
import android.view.View;

import cn.raltedor.baopinche.R;

/**
 * Routes detail-screen clicks. The showPhotoPopup arguments use the same numbers as the fieldType
 * branches in InfoFieldUpdateHandler: 1 nickname, 2 gender, 3 birthday, 4 weixin, 6 marital
 * status.
 */
class InfoClickListener implements View.OnClickListener{
	final PersonalBaseInfoDetailActivity activity;
	InfoClickListener(PersonalBaseInfoDetailActivity activityInput){
		activity = activityInput;
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.baseinfo_avatar_select:
			activity.showEditPopup();
			break;
			
		case R.id.right_button:
			activity.finish();
			break;
			
		case R.id.baseinfo_nickname_select:
			activity.showPhotoPopup(1);
			break;
			
		case R.id.baseinfo_gender_select:
			activity.showPhotoPopup(2);
			break;
			
		case R.id.baseinfo_birthday_select:
			activity.showPhotoPopup(3);
			break;	

		case R.id.baseinfo_maritialstatus_select:
			activity.showPhotoPopup(6);
			break;
			
		case R.id.baseinfo_weixin_select:
			activity.showPhotoPopup(4);
			break;		
			
		case R.id.baseinfo_mobile_select:
			Intent intent = new Intent();
			intent.setClass(activity, MobileVerifyActivity.class);
			// 7007 comes back with RESULT_OK only when BindPhoneHandler confirms the binding.
			activity.startActivityForResult(intent, 7007);
			break;	

		default:
			break;
		}
		
	}

}
