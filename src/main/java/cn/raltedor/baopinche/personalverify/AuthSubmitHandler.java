/*
 * Handles the server's reply to the identity submission from
 * VerifyLeagalIdActivity.submitIdentity, and reports every outcome through the activity's shared
 * loadingDialog. Failures are split by whether a body came back. A JSON reply with code "000000"
 * shows a success dialog whose confirm button closes the activity through AuthSuccessCallback. Any
 * other code shows the server's msg text.
 */
package cn.raltedor.baopinche.personalverify;

import android.util.Log;

import cn.pedant.SweetAlert.SweetAlertDialog;
import cn.raltedor.baopinche.R;

import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class AuthSubmitHandler extends JsonHttpResponseHandler{
	final VerifyLeagalIdActivity activity;
	AuthSubmitHandler(VerifyLeagalIdActivity activityInput){
		activity = activityInput;
	}
    @Override
    public void onFailure(int statusCode, Header[] headers,
            String responseString, Throwable throwable) {
    	super.onFailure(statusCode, headers, responseString, throwable);
    	// A non-null body means the server answered with text the handler could not take as a JSON
    	// object, so it is logged and a generic request-failure warning is shown. Null means no
    	// body at all, which is reported as an interrupted connection.
    	if(responseString != null){
    		Log.d(activity.logPrefix + "failure", responseString);
    		activity.loadingDialog.show("网络请求失败", activity.getString(R.string.request_toast_message), SweetAlertDialog.WARNING_TYPE);
    	}else{
    		activity.loadingDialog.show("", "网络连接中断", SweetAlertDialog.WARNING_TYPE);
    	}
    }
    
    @Override
    public void onFailure(int statusCode, Header[] headers,
    		Throwable throwable, JSONObject errorResponse) {
    		super.onFailure(statusCode, headers, throwable, errorResponse);
    		// This uses the same split as the text overload: a JSON error body is logged, and a
    		// missing one is reported as a lost connection.
    		if(errorResponse != null){
    			Log.d(activity.logPrefix + "failure", errorResponse.toString());
    			activity.loadingDialog.show("", "网络请求失败", SweetAlertDialog.WARNING_TYPE);
    			
    		}else{
    			activity.loadingDialog.show("", "网络连接中断", SweetAlertDialog.WARNING_TYPE);
    		}
    	}
    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
            super.onSuccess(statusCode, headers, response);
    		Log.d(activity.logPrefix + "success", response.toString());
            try {
            	if (response != null) {  
                    String code = response.getString("code");  
                    if(code.equals("000000")){
                    	activity.loadingDialog.show("", activity.getString(R.string.commit_success), SweetAlertDialog.SUCCESS_TYPE);
                    	// Confirming this success dialog finishes the activity through
                    	// AuthSuccessCallback, which reaches the activity through this handler's
                    	// activity field.
                    	activity.loadingDialog.getDialog().setConfirmClickListener(new AuthSuccessCallback(this));
                    }else{
                    	// Every non-success code lands here. Without a msg key the warning shows
                    	// an empty message instead of failing, while a reply with no code key at
                    	// all goes to the parse-error dialog below.
                    	String errorMessage = "";
                    	if(response.has("msg")){
                    		errorMessage = response.getString("msg");
                    	}
                    	activity.loadingDialog.show("", errorMessage, SweetAlertDialog.WARNING_TYPE);
                    }
                } 
            } catch (JSONException e) {
            	activity.loadingDialog.show("", activity.getString(R.string.jsonparaseerror), SweetAlertDialog.ERROR_TYPE);
            }  
    	}

    };
