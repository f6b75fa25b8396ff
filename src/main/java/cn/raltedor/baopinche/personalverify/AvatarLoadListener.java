/*
 * Image loader callback that, once a load completes, puts the decoded bitmap on the detail
 * activity's avatar; the other loading events keep the no-op behaviour of
 * SimpleImageLoadingListener.
 */
package cn.raltedor.baopinche.personalverify;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class AvatarLoadListener extends SimpleImageLoadingListener{
	final PersonalBaseInfoDetailActivity activity;
	AvatarLoadListener(PersonalBaseInfoDetailActivity activityInput){
		activity = activityInput;
	}
    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        super.onLoadingComplete(imageUri, view, loadedImage);
        Log.d("CarVerifyActivity", "加载图片完成");
        // The bitmap goes to activity.avatarView directly, not to the view argument passed to this
        // callback.
        activity.avatarView.setImageBitmap(loadedImage);
    }
}
