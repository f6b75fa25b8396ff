package cn.raltedor.baopinche.personalverify;

import android.view.View;

import cn.raltedor.baopinche.R;

/**
 * The album and camera choices close editPopup after starting their action. Cancel only closes it.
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
			activity.pickImageFromAlbum();
			activity.editPopup.dismiss();
			break;
			
		case R.id.popPhotoOption_btnOpenCamera:
			activity.takePhoto();
			activity.editPopup.dismiss();
			break;
			
		case R.id.popPhotoOption_btnCancel:
			activity.editPopup.dismiss();
			break;

		default:
			break;
		}
		
	}

}
