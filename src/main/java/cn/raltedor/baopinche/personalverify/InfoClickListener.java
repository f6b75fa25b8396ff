/*
 * Single click listener for the personal detail screen that dispatches on view id. The avatar
 * opens the photo popup, back finishes the activity, and each editable field opens the edit popup
 * for its type. The mobile row starts MobileVerifyActivity for a result.
 */
package cn.raltedor.baopinche.personalverify;

import android.content.Intent;
import android.view.View;

import cn.raltedor.baopinche.R;

/**
 * Routes detail-screen clicks. The showInfoEditPopup arguments use the same numbers as the fieldType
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
		case R.id.personal_avatar_image:
			activity.showPhotoPopup();
			break;
			
		case R.id.back_text:
			activity.finish();
			break;
			
		case R.id.personal_info_name:
			activity.showInfoEditPopup(1);
			break;
			
		case R.id.personal_info_sex:
			activity.showInfoEditPopup(2);
			break;
			
		case R.id.personal_info_birthday:
			activity.showInfoEditPopup(3);
			break;	

		case R.id.personal_promise_text:
			activity.showInfoEditPopup(6);
			break;
			
		case R.id.personal_info_weixin:
			activity.showInfoEditPopup(4);
			break;		
			
		// Request code 7007 marks this launch when its result returns to the detail activity.
		// MobileVerifyActivity sets RESULT_OK only after a successful binding.
		case R.id.personal_info_mobile:
			Intent intent = new Intent();
			intent.setClass(activity, MobileVerifyActivity.class);
			activity.startActivityForResult(intent, 7007);
			break;	

		// Views with any other id are ignored.
		default:
			break;
		}
		
	}

}
