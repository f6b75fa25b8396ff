/*
 * Applies one edited profile field once the server accepts it. The handler is built with the field
 * type, using the same numbering as InfoClickListener, and with the Intent that holds the new
 * value. Only when the reply code is "000000" does it close infoEditPopup, copy that value into
 * activity.owner and redraw with showOwnerInfo. The local model therefore changes only after the
 * server confirms. Failures and rejections leave owner untouched and show messageDialog instead.
 */
package cn.raltedor.baopinche.personalverify;

import android.content.Intent;
import android.util.Log;

import cn.pedant.SweetAlert.SweetAlertDialog;
import cn.raltedor.baopinche.R;

import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class InfoFieldUpdateHandler extends JsonHttpResponseHandler{
	final PersonalBaseInfoDetailActivity activity;
	final int fieldType;
	final Intent intent;
	InfoFieldUpdateHandler(PersonalBaseInfoDetailActivity activityInput,int type, Intent data){
		activity = activityInput;
		fieldType = type;
		intent = data;
	}
    @Override
    public void onFailure(int statusCode, Header[] headers,
            String responseString, Throwable throwable) {
    	super.onFailure(statusCode, headers, responseString, throwable);
    	// A text body is logged and reported as a request failure. A null body is reported as a
    	// lost connection.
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
    		// A JSON error body is logged. A missing one means the connection dropped.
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
                    		// The popup may never have been created or may already be closed, so
                    		// both are checked before dismissing.
                    		if(activity.infoEditPopup != null && activity.infoEditPopup.isShowing()){
                    			activity.infoEditPopup.dismiss();
                    		}
                    		// Each type reads its own extra key from the Intent: nickname, gender,
                    		// birthday, weixin or maritialStatus.
                    		if(fieldType == 1){
                    			activity.owner.setNickName(intent.getStringExtra("nickname"));
                    		}else if(fieldType ==2){
                    			// Gender arrives as a string extra and is converted to an int, so
                    			// "1" becomes 1.
                    			activity.owner.setSex(Integer.valueOf(intent.getStringExtra("gender")));
                    		}else if(fieldType == 3){
                    			// Birthday is a long extra, and 0 is used when the key is absent.
                    			activity.owner.setBirthday(intent.getLongExtra("birthday", 0));
                    		}else if(fieldType == 4){
                    			activity.owner.setWeiXin(intent.getStringExtra("weixin"));
                    		}else if(fieldType == 6){
                    			activity.owner.setEmotion(intent.getStringExtra("maritialStatus"));
                    		}
                    		
                    		// This runs for every type, including one that matches no branch, in
                    		// which case the screen is redrawn with owner unchanged.
                    		activity.showOwnerInfo(activity.owner);
                    	
                    }else{
                    	// A rejection without msg shows a warning with empty text, and owner is
                    	// not touched.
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
