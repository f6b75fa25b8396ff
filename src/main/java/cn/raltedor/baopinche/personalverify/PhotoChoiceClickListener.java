/*
 * Handles the three buttons of the detail screen's photo popup, starting album picking or camera
 * capture through the activity.
 */
package cn.raltedor.baopinche.personalverify;

import android.view.View;

import cn.raltedor.baopinche.R;

/**
 * The album and camera choices close photoPopup after starting their action. Cancel only closes it.
 */
class PhotoChoiceClickListener implements View.OnClickListener{
	final PersonalBaseInfoDetailActivity activity;
	PhotoChoiceClickListener(PersonalBaseInfoDetailActivity activityInput){
		activity = activityInput;
	}
	@Override
	public void onClick(View v) {
		
		switch (v.getId()) {
		case R.id.popPhotoOption_btnOpenAlbum:
			// The action is started before the dismiss, so the popup closes only after the album
			// or camera request has been issued.
			activity.pickImageFromAlbum();
			activity.photoPopup.dismiss();
			break;
			
		case R.id.popPhotoOption_btnOpenCamera:
			activity.takePhoto();
			activity.photoPopup.dismiss();
			break;
			
		case R.id.popPhotoOption_btnCancel:
			activity.photoPopup.dismiss();
			break;

		// Any other id leaves the popup open.
		default:
			break;
		}
		
	}

}
