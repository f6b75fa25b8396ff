/*
 * Shows the personal-info hub: a header with back, one row leading to the profile details and one
 * leading to driver verification. Each time the screen resumes, it shows the verification status
 * of the CarOwnerModel from the "user" extra, or shows a toast when no usable owner was passed.
 * Clicks on the back label and both rows go to PersonalInfoClickListener.
 */
package cn.raltedor.baopinche.personalverify;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.raltedor.baopinche.R;
import cn.raltedor.baopinche.modul.CarOwnerModel;
import core.ui.LoadingDialog;

public class PersonalInfoActivity extends Activity {
	private String preferenceName="personalinfo";

	private View.OnClickListener clickListener=new PersonalInfoClickListener(this);
	LoadingDialog messageDialog=new LoadingDialog(this);
	CarOwnerModel owner;

	
	/**
	 * Auth codes 0 to 3 map to unfinished, passed, processing and error; any other value leaves
	 * the text as the layout set it.
	 */
	private void showAuthStatus(CarOwnerModel owner){
		if(owner!=null){
			TextView authStatusText=(TextView)findViewById(R.id.main_verify_status_text);
			if(owner.getIsAuth()==0){
				authStatusText.setText(this.getString(R.string.verify_status_unfinished));
			}else if(owner.getIsAuth()==1){
				authStatusText.setText(this.getString(R.string.verify_status_passed));
			}else if(owner.getIsAuth()==2){
				authStatusText.setText(this.getString(R.string.verify_status_processing));
			}else if(owner.getIsAuth()==3){
				authStatusText.setText(this.getString(R.string.verify_status_error));
			}
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_personal_info);
        TextView title=(TextView)findViewById(R.id.head_title_text);
        title.setVisibility(View.VISIBLE);
        title.setText(this.getString(R.string.user_info_text));
        TextView back=(TextView)findViewById(R.id.back_text);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(clickListener);
        RelativeLayout personalDetail=(RelativeLayout)findViewById(R.id.detail_layout);
        RelativeLayout driverVerify=(RelativeLayout)findViewById(R.id.verify_layout);
        personalDetail.setOnClickListener(clickListener);
        driverVerify.setOnClickListener(clickListener);
        Intent intent=this.getIntent();
        // The owner is read once here, so onResume shows the same model every time until the
        // activity is recreated.
        owner=(CarOwnerModel)intent.getSerializableExtra("user");
	}
	@Override
	protected void onResume() {
		super.onResume();
		// A missing owner or an empty owner id shows the error toast on every resume instead of a
		// status.
		if(owner!=null&&owner.getOwnerId().length()>0){
			showAuthStatus(owner);
		}else{
			Toast.makeText(this.getBaseContext(), this.getString(R.string.user_info_error), Toast.LENGTH_LONG).show();
		}
	}
	@Override
	protected void onStop() {
		super.onStop();
	}

	
}
