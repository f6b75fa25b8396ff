/*
 * Click dispatch for MobileVerifyActivity: back finishes it, the send-code button requests a code
 * for the typed number, and commit submits the number together with the typed verification code.
 */
package cn.raltedor.baopinche.personalverify;

import android.view.View;
import android.widget.Toast;

import cn.raltedor.baopinche.R;

class MobileVerifyClickListener implements View.OnClickListener{
	final MobileVerifyActivity activity;
	MobileVerifyClickListener(MobileVerifyActivity activityInput){
		activity = activityInput;
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_text:
			activity.finish();
			break;
			
		case R.id.send_code_button:
			String mobie = activity.mobileInput.getText().toString();
			// Only empty input is rejected here, with a long toast. Any other text goes straight
			// to sendVerifyCode.
			if(mobie.length() == 0){
				Toast.makeText(activity.getBaseContext(), activity.getString(R.string.mobile_input_cann_be_empty), Toast.LENGTH_LONG).show();
			}else{
				activity.sendVerifyCode(mobie);
			}
			break;
			
		case R.id.commit_button:
			// Commit does no empty check of its own, so both values reach submitMobile exactly as
			// typed.
			String mobile = activity.mobileInput.getText().toString();
			String verifyCode = activity.verifyCodeInput.getText().toString();
			activity.submitMobile(mobile, verifyCode);
			break;

		default:
			break;
		}

	}

}
