/*
 * Handles the reply to the ID card photo upload made by VerifyLeagalIdActivity.uploadIdCardPhoto.
 * All outcomes are shown on the activity's loadingDialog. On code "000000" it shows the
 * save-success message and copies response.idCardUrl into the activity's idCardUrl, replacing the
 * empty string the activity starts with. Failures are split into request failures, when a body is
 * present, and lost connections, when it is not. Other codes show the server's msg.
 */
package cn.raltedor.baopinche.personalverify;

import android.util.Log;

import cn.pedant.SweetAlert.SweetAlertDialog;
import cn.raltedor.baopinche.R;

import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class IdCardUploadHandler extends JsonHttpResponseHandler{
	final VerifyLeagalIdActivity activity;
	IdCardUploadHandler(VerifyLeagalIdActivity activityInput){
		activity = activityInput;
	}
    @Override
    public void onFailure(int statusCode, Header[] headers,
            String responseString, Throwable throwable) {
    	super.onFailure(statusCode, headers, responseString, throwable);
    	// A text body is logged under logPrefix and shown as a failed request. No body is treated
    	// as an interrupted connection.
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
    		// A JSON error body is logged and shown as a failed request. Without one, the
    		// lost-connection text is used.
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
                    	// The success dialog appears before the nested object is read. If
                    	// "response" or its "idCardUrl" key is missing, the parse-error dialog
                    	// follows and idCardUrl keeps its earlier value.
                    	activity.loadingDialog.show("", activity.getString(R.string.auth_save_success_message), SweetAlertDialog.SUCCESS_TYPE);
                    	JSONObject result = response.getJSONObject("response");
                        activity.idCardUrl = result.getString("idCardUrl");
                    }else{
                    	// An empty default means a rejection without msg still shows a warning,
                    	// with blank text.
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
