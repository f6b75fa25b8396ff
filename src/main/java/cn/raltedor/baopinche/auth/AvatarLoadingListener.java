/*
 * Receives image-loader callbacks for a user avatar. When loading completes, it writes the decoded
 * bitmap into the personal center activity's avatar view; other callbacks keep the library's empty
 * default handling.
 */
package cn.raltedor.baopinche.auth;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class AvatarLoadingListener extends SimpleImageLoadingListener {
    final PersonalCenterActivity activity;

    AvatarLoadingListener(PersonalCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        super.onLoadingComplete(imageUri, view, loadedImage);
        activity.avatarView.setImageBitmap(loadedImage);
    }
}
