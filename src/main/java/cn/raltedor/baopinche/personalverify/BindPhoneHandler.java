/*
 * Handles the reply to the phone binding submission from MobileVerifyActivity. The phone number is
 * captured at construction, so the stored value is the one that was sent even if the input field
 * changes afterwards. Both a JSON failure and a success reply set the activity's countdown to 0,
 * so the next CountdownRunnable tick restores the send button. On code "000000" the number is
 * saved through Cookies.setUserTel, and the activity returns RESULT_OK and finishes. Otherwise the
 * server's msg is shown if there is one.
 */
package cn.raltedor.baopinche.personalverify;

import android.app.Activity;
import android.util.Log;

import cn.pedant.SweetAlert.SweetAlertDialog;
import cn.raltedor.baopinche.R;
import cn.raltedor.baopinche.application.Cookies;

import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class BindPhoneHandler extends JsonHttpResponseHandler{
	final MobileVerifyActivity activity;
	final String phone;
	BindPhoneHandler(MobileVerifyActivity activityInput, String phoneInput){
		activity = activityInput;
		phone = phoneInput;
	}
    @Override
    public void onFailure(int statusCode, Header[] headers,
    		Throwable throwable, JSONObject errorResponse) {
    		super.onFailure(statusCode, headers, throwable, errorResponse);
    		activity.countdown = 0;
    		activity.messageDialog.show(activity.getString(R.string.verify_result_title), activity.getString(R.string.no_network_error_message)+activity.getString(R.string.verify_failure), SweetAlertDialog.ERROR_TYPE);
    	}
    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
            super.onSuccess(statusCode, headers, response);
            Log.d("statusCode", Integer.toString(statusCode));
    		Log.d("register_sendcode", response.toString());
    		// The countdown is reset before the code is even read, so it stops whatever the reply
    		// says.
    		activity.countdown = 0;
            try {
            	if (response != null) {  
                    String code = response.getString("code");  
                    if(code.equals("000000")){
                    	// The phone is stored before finishing, and RESULT_OK tells the screen
                    	// that started this one for a result that the binding succeeded.
                    	Cookies.setUserTel(phone);
                    	activity.setResult(Activity.RESULT_OK);
                    	activity.finish();
                    }else if(response.has("msg")){
                    	String errorMsg = response.getString("msg");
                    	activity.messageDialog.show(activity.getString(R.string.verify_result_title), errorMsg, SweetAlertDialog.WARNING_TYPE);
                    }
                } 
            } catch (JSONException e) {
            	// A reply without a code key ends here, with the error title and the parse-error
            	// text.
            	activity.messageDialog.show(activity.getString(R.string.verify_result_error_title), activity.getString(R.string.jsonparaseerror), SweetAlertDialog.ERROR_TYPE);
            }  
    	}  
    };
