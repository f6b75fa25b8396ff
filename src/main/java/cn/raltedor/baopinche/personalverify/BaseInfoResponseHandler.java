/*
 * Reports the result of saving personal base info on PersonalBaseInfoDetailActivity, using its
 * messageDialog for every outcome. Failures that carry a body are logged under logTag and shown as
 * a request failure. Failures without a body are shown as a lost connection. A JSON reply with
 * code "000000" shows the save-success message. Other codes show the server's msg, or an empty
 * message if msg is absent. A reply lacking the code key shows the parse-error dialog.
 */
package cn.raltedor.baopinche.personalverify;

import android.util.Log;

import cn.pedant.SweetAlert.SweetAlertDialog;
import cn.raltedor.baopinche.R;

import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class BaseInfoResponseHandler extends JsonHttpResponseHandler{
	final PersonalBaseInfoDetailActivity activity;
	BaseInfoResponseHandler(PersonalBaseInfoDetailActivity activityInput){
		activity = activityInput;
	}
    @Override
    public void onFailure(int statusCode, Header[] headers,
            String responseString, Throwable throwable) {
    	super.onFailure(statusCode, headers, responseString, throwable);
    	// A raw text body is logged and reported as a failed request. A null body is reported as
    	// an interrupted connection.
    	if(responseString != null){
    		Log.d(activity.logTag + "failure", responseString);
    		activity.messageDialog.show("网络请求失败", activity.getString(R.string.request_toast_message), SweetAlertDialog.WARNING_TYPE);
    	}else{
    		activity.messageDialog.show("", "网络连接中断", SweetAlertDialog.WARNING_TYPE);
    	}
    }
    
    @Override
    public void onFailure(int statusCode, Header[] headers,
    		Throwable throwable, JSONObject errorResponse) {
    		super.onFailure(statusCode, headers, throwable, errorResponse);
    		// A JSON error body is logged before the warning. A null one means nothing came back,
    		// so the connection-lost text is used instead.
    		if(errorResponse != null){
    			Log.d(activity.logTag + "failure", errorResponse.toString());
    			activity.messageDialog.show("", "网络请求失败", SweetAlertDialog.WARNING_TYPE);
    			
    		}else{
    			activity.messageDialog.show("", "网络连接中断", SweetAlertDialog.WARNING_TYPE);
    		}
    	}
    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
            super.onSuccess(statusCode, headers, response);
    		Log.d(activity.logTag + "success", response.toString());
            try {
            	if (response != null) {  
                    String code = response.getString("code");  
                    if(code.equals("000000")){
                    	// Success only shows a message here. No local state is changed by this
                    	// handler.
                    	activity.messageDialog.show("", activity.getString(R.string.auth_save_success_message), SweetAlertDialog.SUCCESS_TYPE);
                    }else{
                    	// The default stays empty, so a rejection without msg still shows a
                    	// warning dialog, just with no text.
                    	String errorMessage = "";
                    	if(response.has("msg")){
                    		errorMessage = response.getString("msg");
                    	}
                    	activity.messageDialog.show("", errorMessage, SweetAlertDialog.WARNING_TYPE);
                    }
                } 
            } catch (JSONException e) {
            	activity.messageDialog.show("", activity.getString(R.string.jsonparaseerror), SweetAlertDialog.ERROR_TYPE);
            }  
    	}

    };
