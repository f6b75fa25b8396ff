package cn.raltedor.baopinche.auth;

import android.view.View;

/**
 * The web view's close button: closes the screen.
 */
class WebViewClickListener implements View.OnClickListener {
    final WebViewActivity activity;

    WebViewClickListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
