/*
 * Handles the three items of the photo option popup on the ID verification screen.
 */
package cn.raltedor.baopinche.personalverify;

import android.view.View;
import cn.raltedor.baopinche.R;

class PopupOptionClickListener implements View.OnClickListener {
    final VerifyLeagalIdActivity activity;

    PopupOptionClickListener(VerifyLeagalIdActivity a) {
        activity = a;
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.popPhotoOption_btnOpenAlbum:
                // 打开相册
                activity.openAlbum();
                // The popup is dismissed after the album or camera has been asked to open.
                activity.photoPopup.dismiss();
                break;
            case R.id.popPhotoOption_btnOpenCamera:
                // 打开相机
                activity.openCamera();
                activity.photoPopup.dismiss();
                break;
            case R.id.popPhotoOption_btnCancel:
                // Cancel only closes the popup and starts nothing.
                activity.photoPopup.dismiss();
                break;
        }
    }
}
