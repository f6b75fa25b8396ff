/*
 * Binds a new mobile number to the user in two steps. sendVerifyCode asks the server to send a
 * code to the number, and submitMobile sends the number, the user id and the code. Each request is
 * a parameter map with a timestamp and secretId, signed by RequestSigner against the target URL.
 * It is sent through ApiClient with a response handler, and input or signing errors are shown in
 * the shared LoadingDialog. Both steps call startCountdown, which starts the 60-second resend
 * countdown driven by CountdownRunnable.
 */
package cn.raltedor.baopinche.personalverify;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;
import cn.raltedor.baopinche.R;
import cn.raltedor.baopinche.application.Cookies;
import cn.raltedor.baopinche.sign.RequestSigner;

import com.loopj.android.http.RequestParams;

import core.ServerUrl.ServerUrlcConstants;
import core.http.ApiClient;
import core.ui.LoadingDialog;

import java.util.HashMap;
import java.util.Map;

public class MobileVerifyActivity extends Activity {
	EditText mobileInput;
	EditText verifyCodeInput;
	Button sendCodeButton;
	Button submitButton;
	private View.OnClickListener clickListener=new MobileVerifyClickListener(this);
	/**
	 * A single dialog is created with the activity and reused for every warning and error on this
	 * screen.
	 */
	LoadingDialog messageDialog=new LoadingDialog(this);
	Handler handler;
	/**
	 * Seconds left before a new code may be requested; startCountdown sets it to 60, and a failed
	 * send resets it to 0.
	 */
	int countdown=0;
	Runnable countdownTask=new CountdownRunnable(this);
	/**
	 * Any task still pending on the old handler is removed before a new handler takes over, so two
	 * countdowns never tick at once. The first tick is posted one second later.
	 */
	private void startCountdown(){
		if(handler!=null) handler.removeCallbacks(countdownTask);
		handler=new Handler();
		countdown=60;
		handler.postDelayed(countdownTask, 1000);		
	}
	/**
	 * An empty or null number only shows a warning. Otherwise the countdown starts before the
	 * request is sent. The signature covers the map as built, and it is then added to the
	 * parameters as an extra field.
	 */
	final void sendVerifyCode(String mobile){
		if(mobile!=null&&mobile.length()!=0){
			RequestParams params;
			Map<String,String> input_params=new HashMap<String,String>();
			input_params.put("mobile", mobile);
	        input_params.put("timeStamp",Long.toString(System.currentTimeMillis()));
	        input_params.put("secretId",ServerUrlcConstants.getAndroidSecretId());
	        startCountdown();
			params=new RequestParams(input_params);
			try{
				String signature=RequestSigner.sign(ServerUrlcConstants.getResetMobileVerifyCode(), input_params);
		        params.put("signature", signature);
				ApiClient.request(ServerUrlcConstants.getResetMobileVerifyCode(), params,new SendCodeHandler(this));
			}catch(Exception e){
				// The countdown value is reset so the user can try again at once after a signing
				// or request error.
				countdown=0;
	  			messageDialog.showMessage("错误提示",this.getString(R.string.server_error_message), SweetAlertDialog.ERROR_TYPE);
	  			return;
	  		}
		}else{
			messageDialog.showMessage(this.getString(R.string.loading_title), this.getString(R.string.empty_mobile_tip_message), SweetAlertDialog.WARNING_TYPE);
		}
	}
		
	/**
	 * The number is checked first and then the code, each empty case showing its own warning. The
	 * request also carries the current user id from Cookies. BindPhoneHandler receives the number
	 * so it can use it when the response arrives.
	 */
	final void submitMobile(String mobile,String verifyCode){
        if(mobile!=null&&mobile.length()!=0){
        	if(verifyCode.length()==0){
        		messageDialog.showMessage(this.getString(R.string.loading_title), this.getString(R.string.verify_code_empty_message), SweetAlertDialog.WARNING_TYPE);
        	}else{
        		RequestParams params;
        		Map<String,String> input_params=new HashMap<String,String>();
        		input_params.put("mobile", mobile);
        		input_params.put("id",Cookies.getUid());
        		input_params.put("verifyCode", verifyCode);
        		input_params.put("timeStamp",Long.toString(System.currentTimeMillis()));
        		input_params.put("secretId",ServerUrlcConstants.getAndroidSecretId());
    	        startCountdown();
        		params=new RequestParams(input_params);
        		try{
        			String signature=RequestSigner.sign(ServerUrlcConstants.getResetMobile(), input_params);
    		        params.put("signature", signature);
        			ApiClient.request(ServerUrlcConstants.getResetMobile(), params,new BindPhoneHandler(this,mobile));
        		}catch(Exception e){
        			countdown=0;
          			messageDialog.showMessage("错误提示",this.getString(R.string.server_error_message), SweetAlertDialog.ERROR_TYPE);
          			return;
          		}
        	}
        }else{
			messageDialog.showMessage(this.getString(R.string.loading_title), this.getString(R.string.empty_mobile_tip_message), SweetAlertDialog.WARNING_TYPE);
		}
	}
	/**
	 * The back label and both buttons share one click listener, which tells them apart by view.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_personal_mobile_verify);
        TextView title=(TextView)findViewById(R.id.head_title_text);
        title.setVisibility(View.VISIBLE);
        title.setText(this.getString(R.string.bind_mobile_text));
        TextView back=(TextView)findViewById(R.id.back_text);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(clickListener);
        //设置发送验证码事件
        sendCodeButton=(Button)findViewById(R.id.send_code_button);
        submitButton=(Button)findViewById(R.id.commit_button);
        sendCodeButton.setOnClickListener(clickListener);
        submitButton.setOnClickListener(clickListener);
        mobileInput=(EditText)findViewById(R.id.mobile_edit);
        verifyCodeInput=(EditText)findViewById(R.id.verify_code_edit);
	}
}
