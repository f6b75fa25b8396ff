/*
 * Reads the "title" and "url" extras from the launching Intent. The title goes into the toolbar
 * and the url is loaded into the WebView. The toolbar's right button is made visible and wired to
 * WebViewClickListener.
 */
package cn.raltedor.baopinche.auth;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import cn.raltedor.baopinche.R;

/**
 * Shows the page of the "url" extra under the title of the "title" extra.
 */
public class WebViewActivity extends Activity {

    /**
     * Created in the field initializer; it keeps this activity so a click can finish it.
     */
    private View.OnClickListener clickListener = new WebViewClickListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);

        Intent intent = getIntent();

        TextView topTitle = (TextView)findViewById(R.id.toolbar_title);
        topTitle.setVisibility(View.VISIBLE);
        topTitle.setText(intent.getStringExtra("title"));
        TextView closeView = (TextView)findViewById(R.id.toolbar_right_button);
        closeView.setVisibility(View.VISIBLE);
        closeView.setOnClickListener(clickListener);

        WebView webView = (WebView)findViewById(R.id.webView);
        webView.loadUrl(intent.getStringExtra("url"));
    }
}
