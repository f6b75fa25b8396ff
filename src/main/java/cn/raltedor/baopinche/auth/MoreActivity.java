/*
 * Menu screen whose rows (question, agreement, weibo, feedback) and logout text all use one
 * MoreClickListener that receives this activity. The toolbar close button gets that listener in
 * onCreate, and the menu rows are bound in onResume each time the screen comes back.
 */
package cn.raltedor.baopinche.auth;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.raltedor.baopinche.R;

public class MoreActivity extends Activity {

    private View.OnClickListener clickListener = new MoreClickListener(this);

    /**
     * setOnClickListener replaces any earlier listener, so repeating this on every resume still
     * leaves one listener per view.
     */
    private void bindClicks(){
        RelativeLayout questionButton = (RelativeLayout)findViewById(R.id.more_activity_question);
        RelativeLayout agreementButton = (RelativeLayout)findViewById(R.id.more_activity_agreement);
        RelativeLayout weiboButton = (RelativeLayout)findViewById(R.id.more_activity_weibo);
        TextView logoutButton = (TextView)findViewById(R.id.more_activity_logout);
        RelativeLayout feedbackButton = (RelativeLayout)findViewById(R.id.more_activity_feedback);

        questionButton.setOnClickListener(clickListener);
        agreementButton.setOnClickListener(clickListener);
        weiboButton.setOnClickListener(clickListener);
        logoutButton.setOnClickListener(clickListener);
        feedbackButton.setOnClickListener(clickListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more);

        TextView topTitle = (TextView)findViewById(R.id.toolbar_title);
        topTitle.setVisibility(View.VISIBLE);
        topTitle.setText(getString(R.string.more_title));
        TextView closeView = (TextView)findViewById(R.id.toolbar_right_button);
        closeView.setVisibility(View.VISIBLE);
        closeView.setOnClickListener(clickListener);
    }

    @Override
    protected void onResume() {
        super.onResume();
        bindClicks();
    }
}
