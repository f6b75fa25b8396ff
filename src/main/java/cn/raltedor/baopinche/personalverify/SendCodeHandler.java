/*
 * Reports the outcome of a verification-code request on MobileVerifyActivity's messageDialog, and
 * stops the button countdown through activity.countdown when the code is not sent.
 */
package cn.raltedor.baopinche.personalverify;

import android.util.Log;

import cn.pedant.SweetAlert.SweetAlertDialog;
import cn.raltedor.baopinche.R;

import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the send-code response. A sent code leaves the countdown running; a failure sets
 * countdown to 0, so the next CountdownRunnable tick restores the send button.
 */
class SendCodeHandler extends JsonHttpResponseHandler{
	final MobileVerifyActivity activity;
	SendCodeHandler(MobileVerifyActivity activityInput){
		activity = activityInput;
	}
    @Override
    public void onFailure(int statusCode, Header[] headers,
    		Throwable throwable, JSONObject errorResponse) {
    		super.onFailure(statusCode, headers, throwable, errorResponse);
    		// Only the JSON-error failure overload is handled here. It zeroes countdown and shows
    		// the no-network text joined to the verify-failure text.
    		activity.countdown = 0;
    		activity.messageDialog.show(activity.getString(R.string.verify_result_title), activity.getString(R.string.no_network_error_message)+activity.getString(R.string.verify_failure), SweetAlertDialog.ERROR_TYPE);
    	}
    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
            super.onSuccess(statusCode, headers, response);
            Log.d("statusCode", Integer.toString(statusCode));
    		Log.d("register_sendcode", response.toString());
            try {
            	if (response != null) {  
                    String code = response.getString("code");  
                    // Success shows the sent notice and leaves countdown untouched, so the button
                    // keeps counting down.
                    if(code.equals("000000")){
                    	activity.messageDialog.show("", activity.getString(R.string.sendedcode), SweetAlertDialog.SUCCESS_TYPE);
                    }else{
                    	// Countdown is zeroed even when there is no msg key, so in that case the
                    	// button comes back without any dialog.
                    	activity.countdown = 0;
                    	if(response.has("msg")){
                    		String errorMsg = response.getString("msg");
                    		activity.messageDialog.show(activity.getString(R.string.verify_result_title), errorMsg, SweetAlertDialog.WARNING_TYPE);
                    	}
                    }
                } 
            } catch (JSONException e) {
            	// A reply without a code key also stops the countdown before the parse-error
            	// dialog is shown.
            	activity.countdown = 0;
            	activity.messageDialog.show(activity.getString(R.string.verify_result_error_title), activity.getString(R.string.jsonparaseerror), SweetAlertDialog.ERROR_TYPE);
            }  
    	}  
    };
