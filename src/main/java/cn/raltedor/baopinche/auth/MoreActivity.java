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
        RelativeLayout mineInfoButton = (RelativeLayout)findViewById(R.id.mine_info_layout);
        RelativeLayout helpButton = (RelativeLayout)findViewById(R.id.use_help_layout);
        RelativeLayout aboutButton = (RelativeLayout)findViewById(R.id.about_button_layout);
        TextView logoutButton = (TextView)findViewById(R.id.more_logout_button);
        RelativeLayout modifyPwdButton = (RelativeLayout)findViewById(R.id.about_modify_pwd_layout);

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
