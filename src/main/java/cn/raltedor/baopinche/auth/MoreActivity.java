package cn.raltedor.baopinche.auth;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.raltedor.baopinche.R;

public class MoreActivity extends Activity {

    private View.OnClickListener clickListener = new MoreClickListener(this);

    private void bindClicks(){
        RelativeLayout mineInfoButton = (RelativeLayout)findViewById(R.id.more_activity_question);
        RelativeLayout helpButton = (RelativeLayout)findViewById(R.id.more_activity_agreement);
        RelativeLayout aboutButton = (RelativeLayout)findViewById(R.id.more_activity_weibo);
        TextView logoutButton = (TextView)findViewById(R.id.more_activity_logout);
        RelativeLayout modifyPwdButton = (RelativeLayout)findViewById(R.id.more_activity_feedback);

        mineInfoButton.setOnClickListener(clickListener);
        helpButton.setOnClickListener(clickListener);
        aboutButton.setOnClickListener(clickListener);
        logoutButton.setOnClickListener(clickListener);
        modifyPwdButton.setOnClickListener(clickListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more);

        TextView topTitle = (TextView)findViewById(R.id.toolbar_title);
        topTitle.setVisibility(View.VISIBLE);
        topTitle.setText(getString(R.string.more_title));
        TextView mseeageClose = (TextView)findViewById(R.id.toolbar_right_button);
        mseeageClose.setVisibility(View.VISIBLE);
        mseeageClose.setOnClickListener(clickListener);
    }

    @Override
    protected void onResume() {
        super.onResume();
        bindClicks();
    }
}
