/*
 * Shows and edits the user's profile: avatar, ride count, name, sex, birthday, WeChat id, mobile
 * and emotion status. The data comes from the CarOwnerModel passed in the intent. Text fields are
 * edited through InfoEditPopupWindow, and updateOwnerInfo sends each change as a signed request.
 * The avatar is replaced either by the camera, whose picture goes to a fixed file and is cropped
 * through request codes 7005 and 7006, or by an album pick (7004). imageUri records which image
 * uploadAvatar reads. Both popups dim the window to 0.3 alpha while they are shown.
 */
package cn.raltedor.baopinche.personalverify;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;
import cn.raltedor.baopinche.R;
import cn.raltedor.baopinche.application.Cookies;
import cn.raltedor.baopinche.modul.CarOwnerModel;
import cn.raltedor.baopinche.sign.RequestSigner;

import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageSize;

import core.ServerUrl.ServerUrlcConstants;
import core.http.ApiClient;
import core.util.DateFormatter;
import core.ui.LoadingDialog;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class PersonalBaseInfoDetailActivity extends Activity {
	/*
	 * 处理修改用户信息操作
	 */
	private View.OnClickListener clickListener=new InfoClickListener(this);
	/**
	 * Attached to the photo popup in showPhotoPopup.
	 */
	private PopupWindow.OnDismissListener dismissListener=new DetailDismissListener(this);
	private TextView titleView;
	ImageView avatarView;
	OptionPopupWindow photoPopup;
	InfoEditPopupWindow infoEditPopup;
    private final String imageType="image/*";
    /**
     * One fixed file on external storage is both the camera output and the crop output, so each
     * new photo overwrites the last.
     */
    String imagePath=Environment.getExternalStorageDirectory()
    		.getAbsolutePath()+File.separator+"baopinche"+File.separator+"baopinchecar.jpg";
    String logTag="pesonalinfo";
    LoadingDialog messageDialog=new LoadingDialog(this);
    /**
     * Set by the 7005 and 7004 results and read by uploadAvatar; it stays null until one of them
     * has run.
     */
    private Uri imageUri;
    CarOwnerModel owner;
	/**
	 * The popup and its listeners are created once and reused. The window is dimmed and the mode
	 * changed only when the popup is not already showing, so a repeated call never stacks dimming
	 * or switches the mode of an open editor.
	 */
	void showInfoEditPopup(int mode){
		if(infoEditPopup==null){
			infoEditPopup=new InfoEditPopupWindow(this);
			infoEditPopup.setOnDismissListener(new InfoDismissListener(this));
			infoEditPopup.setCallback(new InfoEditResultCallback(this));
		}
		infoEditPopup.setFocusable(true);
		if(!infoEditPopup.isShowing()){
			WindowManager.LayoutParams params=this.getWindow().getAttributes();
			params.alpha=0.3f;
			this.getWindow().setAttributes(params);
			//show popupWindow----输入框类型
			infoEditPopup.setMode(mode);
			infoEditPopup.showAtLocation(titleView, Gravity.BOTTOM, 0,0);
		}		
	}
	/**
	 * Does nothing for a missing owner or an empty owner id. Otherwise every editable view gets
	 * the same click listener, and each field is filled from the model.
	 */
	void showOwnerInfo(CarOwnerModel ownerInfo){
		if(ownerInfo==null||ownerInfo.getOwnerId().length()==0){
			return ;
		}
    	String avatarAddress=null;
    	int countSuccess=0;
    	String ownerName;
    	int sex=0;
    	long birthday=0;
    	String weixinNumber;
    	String mobileNumber;
    	String emotion;
    	avatarView=(ImageView)this.findViewById(R.id.personal_avatar_image);
    	TextView successText=(TextView)this.findViewById(R.id.driver_success_text);
    	TextView nameText=(TextView)this.findViewById(R.id.personal_info_name);
    	TextView sexText=(TextView)this.findViewById(R.id.personal_info_sex);
    	TextView birthdayText=(TextView)this.findViewById(R.id.personal_info_birthday);
    	TextView weixinText=(TextView)this.findViewById(R.id.personal_info_weixin);
    	TextView mobileText=(TextView)this.findViewById(R.id.personal_info_mobile);
    	TextView emotionText=(TextView)this.findViewById(R.id.personal_promise_text);
    	avatarView.setOnClickListener(clickListener);
    	successText.setOnClickListener(clickListener);
    	nameText.setOnClickListener(clickListener);
    	sexText.setOnClickListener(clickListener);
    	birthdayText.setOnClickListener(clickListener);
    	weixinText.setOnClickListener(clickListener);
    	mobileText.setOnClickListener(clickListener);
    	emotionText.setOnClickListener(clickListener);
        avatarAddress=ownerInfo.getFaviconUrl();
        countSuccess=ownerInfo.getCountSuccess();
        ownerName=ownerInfo.getNickName();
        sex=ownerInfo.getSex();
        birthday=ownerInfo.getBirthday();
        weixinNumber=ownerInfo.getWeixin();
        mobileNumber=ownerInfo.getMobile();
        emotion=ownerInfo.getEmotion();
        // Only http or https addresses are loaded, scaled toward a 300 by 300 target; other values
        // leave the avatar view as it is.
        if(avatarAddress!=null&&avatarAddress.startsWith("http")){
        	ImageSize targetSize=new ImageSize(300, 300);
        	ImageLoader.getInstance().loadImage(avatarAddress, targetSize,new AvatarLoadListener(this));
        }        
        // The ride count sits between two strings, so a count of 5 shows prefix + "5" + suffix.
        successText.setText(this.getString(R.string.history_success_text)+Integer.toString(countSuccess)
        		+this.getString(R.string.history_time_text));
        nameText.setText(ownerName);
        // Sex 1 is male and 2 is female; any other value leaves the view's text unchanged.
        if(sex==1){
        	sexText.setText(this.getString(R.string.gender_male));
        }else if(sex==2){
        	sexText.setText(this.getString(R.string.gender_female));
        }
        String dateString=DateFormatter.formatDate("yyyy-MM-dd", birthday);
        birthdayText.setText(dateString);
        // The literal text "null" is treated as missing as well as a real null.
        if(weixinNumber!=null&&!weixinNumber.equals("null")){
        	weixinText.setText(weixinNumber);
        }
        if(mobileNumber!=null&&!mobileNumber.equals("null")){
        	mobileText.setText(mobileNumber);
        }        
        // Emotion is a numeric string; values 1 to 10 choose a label, and other numbers leave the
        // view unchanged. Text that is not a number makes Integer.valueOf throw
        // NumberFormatException.
        if(emotion.length()>0&&!emotion.equals("null")){
        	int type=Integer.valueOf(emotion);
        	if(type==1){
        		emotionText.setText(this.getString(R.string.user_info_emotion_1));
        	}
        	if(type==2){
        		emotionText.setText(this.getString(R.string.user_info_emotion_2));
        	}
        	if(type==3){
        		emotionText.setText(this.getString(R.string.user_info_emotion_3));
        	}
        	if(type==4){
        		emotionText.setText(this.getString(R.string.user_info_emotion_4));
        	}
        	if(type==5){
        		emotionText.setText(this.getString(R.string.user_info_emotion_5));
        	}
        	if(type==6){
        		emotionText.setText(this.getString(R.string.user_info_emotion_6));
        	}
        	if(type==7){
        		emotionText.setText(this.getString(R.string.user_info_emotion_7));
        	}
        	if(type==8){
        		emotionText.setText(this.getString(R.string.user_info_emotion_8));
        	}
        	if(type==9){
        		emotionText.setText(this.getString(R.string.user_info_emotion_9));
        	}
        	if(type==10){
        		emotionText.setText(this.getString(R.string.user_info_emotion_10));
        	}
        }        
	}
	
	/**
	 * The popup is created once, but its item click listener is replaced on every call. It is
	 * anchored at the bottom of the window, relative to the avatar view.
	 */
	final void showPhotoPopup(){
		if(photoPopup==null){
			photoPopup=new OptionPopupWindow(this);
		}
		WindowManager.LayoutParams params=this.getWindow().getAttributes();
		params.alpha=0.3f;
		this.getWindow().setAttributes(params);
		photoPopup.setItemClickListener(new PhotoChoiceClickListener(this));
		photoPopup.setOnDismissListener(dismissListener);
		//show popupWindow
		photoPopup.showAtLocation(avatarView, Gravity.BOTTOM, 0,0);		
	}
	/**
	 * The signature covers only id, secretId and timeStamp; the signature and the image stream are
	 * added afterwards. openInputStream accepts both the file URI from the camera path and the
	 * content URI from the album. The part's file name is the URI's last path segment.
	 */
	private void uploadAvatar(){
  		RequestParams params;
  		Map<String,String> input_params=new HashMap<String,String>();
  		input_params.put("id",Cookies.getUid());
		input_params.put("secretId", ServerUrlcConstants.getAndroidSecretId());
		input_params.put("timeStamp", Long.toString(System.currentTimeMillis()));
		params=new RequestParams(input_params);
		try{
			String signature=RequestSigner.sign(ServerUrlcConstants.getUpdateUserHeader(), input_params);
	        params.put("signature", signature);
	        Log.d("image_url",this.imageUri.getPath());
	        params.put("faviconFile", getContentResolver().openInputStream(this.imageUri), this.imageUri.getLastPathSegment());
			ApiClient.request(ServerUrlcConstants.getUpdateUserHeader(), params,new BaseInfoResponseHandler(this));
		}catch(Exception e){
  			// A loading dialog still showing is dismissed first, so the error message is not
  			// hidden behind it.
  			if(this.messageDialog.getDialog().isShowing()){
  				this.messageDialog.getDialog().dismiss();
  			}
  			messageDialog.showMessage("",this.getString(R.string.server_error_message), SweetAlertDialog.ERROR_TYPE);
  			return ;
  		}
	}
	public void pickImageFromAlbum(){
    	Intent intent=new Intent(Intent.ACTION_GET_CONTENT);  
        intent.setType("image/*");//选择图片  
        // The result comes back in onActivityResult under request code 7004.
        startActivityForResult(intent, 7004);
	}
	/**
	 * 根据不同修改类型更新数据
	 * @param type   修改项目类型
	 */
	public void updateOwnerInfo(int type,Intent data){
  		// Type 1 sends nickname, 2 sends sex (read from the "gender" extra), 3 sends birthday (0
  		// when the extra is absent), 4 sends weixin and 6 sends maritialStatus. Any other type
  		// sends only the id and the signing fields. The handler receives the type and the intent
  		// so it can apply the change to the screen.
  		RequestParams params;
  		Map<String,String> input_params=new HashMap<String,String>();
  		input_params.put("id",Cookies.getUid());
  		if(type==1){
  			input_params.put("nickname",data.getStringExtra("nickname"));
  		}else if(type==2){
  			input_params.put("sex",data.getStringExtra("gender"));
  		}else if(type==3){
  			input_params.put("birthday", Long.toString(data.getLongExtra("birthday", 0)));
  		}else if(type==4){
  			input_params.put("weixin", data.getStringExtra("weixin"));
  		}else if(type==6){
  			input_params.put("maritialStatus", data.getStringExtra("maritialStatus"));
  		}
		input_params.put("secretId", ServerUrlcConstants.getAndroidSecretId());
		input_params.put("timeStamp", Long.toString(System.currentTimeMillis()));
		params=new RequestParams(input_params);
		try{
			String signature=RequestSigner.sign(ServerUrlcConstants.getUpdateUser(), input_params);
	        params.put("signature", signature);
			ApiClient.request(ServerUrlcConstants.getUpdateUser(), params,new InfoFieldUpdateHandler(this,type,data));
		}catch(Exception e){
  			if(this.messageDialog.getDialog().isShowing()){
  				this.messageDialog.getDialog().dismiss();
  			}
  			messageDialog.showMessage("",this.getString(R.string.server_error_message), SweetAlertDialog.ERROR_TYPE);
  			return ;
  		}
	}
	/**
	 * Does nothing unless external storage is mounted. The folder for the fixed image file is
	 * created first, and the camera writes its picture to that path rather than returning it in
	 * the result intent.
	 */
	public void takePhoto(){
		//调用系统中自带的相机  
		if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
			//开启指定路径的相机
		  File exportFile=null;
		  try{
			exportFile=new File(this.imagePath);
			File dirFile=new File(Environment.getExternalStorageDirectory().getAbsolutePath()+File.separator+"baopinche");
			 if(!dirFile.exists()){
					dirFile.mkdirs();
			  }	
		  }catch(Exception e){
			  e.printStackTrace();
		  }
		 // If building the file objects threw, exportFile is still null when it reaches
		 // Uri.fromFile.
		 Uri uri=Uri.fromFile(exportFile);
		 Intent intent=new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		 intent.putExtra(MediaStore.Images.ImageColumns.ORIENTATION, 0);
		 intent.putExtra(MediaStore.EXTRA_OUTPUT,uri);  
		 this.startActivityForResult(intent, 7005);
		}  

	}
	@Override    
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {    
        super.onActivityResult(requestCode, resultCode, data);    
        // Cancelled or failed results are ignored for every request code.
        if (resultCode == RESULT_OK) {  
            switch (requestCode) {
            case 7005:
		          //照片的原始资源地址
		         //从路径中获取图片
		     	 File file=new File(this.imagePath);
		    	 if(file.exists()){
			    	 Intent intent=new Intent("com.android.camera.action.CROP");
			    	 //sd card path url
				     Uri uri=Uri.fromFile(new File(this.imagePath));
			    	 imageUri=uri;
				     //设置要裁剪的文件路径
			    	 intent.setDataAndType(Uri.fromFile(file), "image/*");
			 		 intent.putExtra("crop","true");    
			 		 intent.putExtra("aspectX", 1);
			 		 intent.putExtra("aspectY", 1);
			 		 intent.putExtra("outputY", 400);
			 		 intent.putExtra("outputX", 400);
			 		 intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);    
			 		 intent.putExtra("scale", true);    
			 		 intent.putExtra("return-data", false);    
			 		 intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());  
			 		 intent.putExtra("noFaceDetection", true);    
			 		 startActivityForResult(intent, 7006);    
		    	 }
		    	 break;
            case 7007:
            	// The mobile number is re-read from Cookies after the screen started with code
            	// 7007 returns.
            	String mobile=Cookies.getUserTel();
            	TextView mobileText=(TextView)this.findViewById(R.id.personal_info_mobile);
            	mobileText.setText(mobile);
            	break;
            case 7006:   
                Log.d("照片剪裁","成功");
             	// The crop overwrote imagePath, so the view shows that file and the upload
             	// follows.
             	File newFile=new File(this.imagePath);
             	if(newFile.exists()){
             		// The upload uses the imageUri field set in the 7005 branch.
             		Uri croppedUri=Uri.fromFile(newFile);
             		avatarView.setImageURI(croppedUri);
             		uploadAvatar();
             	}
                break;    
            case 7004: {

                // data must be non-null here; the album's URI, often a content URI, is read for the
                // upload.
                Uri uri = data.getData();
                imageUri=uri;
                Log.d(logTag+"album",uri.toString());
                avatarView.setImageURI(uri);  
                uploadAvatar();
            }
            }    
        }         
    } 
	/**
	 * The owner model comes from the "carOwnerInfo" extra; when it is absent, showOwnerInfo leaves
	 * the views untouched.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_personal_detail_info);
		titleView=(TextView)findViewById(R.id.head_title_text);
		titleView.setVisibility(View.VISIBLE);
		titleView.setText(this.getString(R.string.user_info_title));
		TextView labelBack=(TextView)findViewById(R.id.back_text);
		labelBack.setVisibility(View.VISIBLE);
		labelBack.setOnClickListener(clickListener);
		Intent intent=this.getIntent();
		owner=(CarOwnerModel)intent.getSerializableExtra("carOwnerInfo");
		showOwnerInfo(owner);
		
	}
	
}
