/*
 * Screen where the user submits a name, ID card number and ID card photo for identity
 * verification. A photo comes either from an album pick or from the camera followed by a crop.
 * Both paths end in onActivityResult, which shows the photo in photoView and uploads it at once,
 * after which IdCardUploadHandler stores the returned idCardUrl. submitIdentity posts the name,
 * number and photo url to the auth endpoint, with AuthSubmitHandler reporting back. Both requests
 * are signed by RequestSigner over the request url and the plain parameters, and every outcome is
 * shown through the shared loadingDialog.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;
import cn.raltedor.baopinche.R;
import cn.raltedor.baopinche.application.Cookies;
import cn.raltedor.baopinche.modul.CarOwnerModel;
import cn.raltedor.baopinche.sign.RequestSigner;

import com.loopj.android.http.RequestParams;

import core.ServerUrl.ServerUrlcConstants;
import core.http.ApiClient;
import core.ui.LoadingDialog;

import java.io.File;
import java.util.HashMap;

public class VerifyLeagalIdActivity extends Activity{
	EditText nameEdit, idCardEdit;
	CarOwnerModel carOwner;
	ImageView photoView;
	/**
	 * Set in onActivityResult before uploadIdCardPhoto reads it, and null until a photo has been
	 * chosen.
	 */
	private Uri photoUri;
	OptionPopupWindow photoPopup;
    private View.OnClickListener clickListener = new VerifyIdClickListener(this);
    private PopupWindow.OnDismissListener dismissListener = new VerifyIdDismissListener(this);
    private final String mimeType = "image/*";
    /**
     * A fixed file under external storage that serves as both the camera output and the crop
     * output, so cropping overwrites the captured photo.
     */
    String photoPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "baopinche" + File.separator + "baopincheowner.jpg";
	String logPrefix = "pesonalinfo";
	LoadingDialog loadingDialog = new LoadingDialog(this);
	/**
	 * Starts empty and is replaced by IdCardUploadHandler after a successful upload.
	 */
	String idCardUrl = "";

	/**
	 * Builds the parameter map from the user id in Cookies, a secret id and a millisecond
	 * timestamp, then signs it and posts it. If signing or posting throws, an open loading dialog
	 * is closed and the sign-error dialog is shown.
	 */
	final void submitIdentity(String name, String idcard, String idurl){
		HashMap<String,String> param = new HashMap<String, String>();
		param.put("id", Cookies.getUid());
		param.put("idcard", idcard);
		param.put("name", name);
		param.put("idurl", idurl);
		param.put("secretId", ServerUrlcConstants.getAndroidSecretId());
		param.put("timeStamp", Long.toString(System.currentTimeMillis()));	

		RequestParams params = new RequestParams(param);
		try {

			// The signature is computed from the map and put only into params, never into param,
			// so it covers the other fields and not itself.
			String signature = RequestSigner.sign(ServerUrlcConstants.getUserAuthUrl(), param);		
			params.put("signature", signature);
			ApiClient.post(ServerUrlcConstants.getUserAuthUrl(), params, new AuthSubmitHandler(this));

		} catch (Exception e) {
			if(loadingDialog.getDialog().isShowing()){
				loadingDialog.getDialog().dismiss();
			}
			loadingDialog.show("", getString(R.string.signerror), SweetAlertDialog.ERROR_TYPE);
		
		}
	}

	
	
	/**
	 * Sets the auth status label only when carOwner was passed in. A null owner, or a status
	 * outside 0 to 3, leaves the label as laid out. Then it binds the form fields and gives the
	 * upload and submit buttons the shared click listener.
	 */
	private void initViews(){
		if(carOwner!= null){
			TextView authStatus = (TextView)findViewById(R.id.verifyleagal_status);
			//等于0为未认证 ，等于1为已认证，等于2为正在认证，等于3为认证失败
			if(carOwner.getIsAuth()==0){
				authStatus.setText(getString(R.string.not_auth));
			}else if(carOwner.getIsAuth() == 1){
				authStatus.setText(getString(R.string.auth_success));
			}else if(carOwner.getIsAuth() == 2){
				authStatus.setText(getString(R.string.auth_waiting));
			}else if(carOwner.getIsAuth() == 3){
				authStatus.setText(getString(R.string.auth_failure));
			}
		}
		
		nameEdit = (EditText)findViewById(R.id.custom_name_field);
		idCardEdit = (EditText)findViewById(R.id.idcard_number_field);
		photoView = (ImageView)findViewById(R.id.idcard_upload_photo_container);
		Button submitButton = (Button)findViewById(R.id.submit_leagal_verify_info_button);
		TextView uploadPhotoButton = (TextView)findViewById(R.id.leagal_verify_photo);
		uploadPhotoButton.setOnClickListener(clickListener);
		submitButton.setOnClickListener(clickListener);
	}

	/**
	 * Creates the popup once and reuses it, but sets its click and dismiss listeners again on
	 * every show. The window is dimmed to alpha 0.3 while the popup is open, and
	 * VerifyIdDismissListener restores alpha 1 when it closes.
	 */
	final void showPhotoPopup(){
		if(photoPopup == null) {
			photoPopup = new OptionPopupWindow(this);
		}
		WindowManager.LayoutParams params = getWindow().getAttributes();
		params.alpha = 0.3f;	
		getWindow().setAttributes(params);
		photoPopup.setItemClickListener(new PopupOptionClickListener(this));
		photoPopup.setOnDismissListener(dismissListener);
		photoPopup.showAtLocation(photoView, Gravity.BOTTOM, 0, 0);
	}
	
	/**
	 * Sends the file at photoUri as a stream in the idCardFile part, named by the uri's last path
	 * segment, so photoUri must already be set. Any exception, including a failed openInputStream,
	 * leads to the same sign-error dialog.
	 */
	private void uploadIdCardPhoto() {
		HashMap<String,String> param = new HashMap<String, String>();
		param.put("id", Cookies.getUid());
		param.put("secretId", ServerUrlcConstants.getAndroidSecretId());
		param.put("timeStamp", Long.toString(System.currentTimeMillis()));	

		RequestParams params = new RequestParams(param);
		try {
			String signature = RequestSigner.sign(ServerUrlcConstants.getUploadIdCardPhoto(), param);		
			params.put("signature", signature);
			Log.d("image_url", photoUri.getPath());
			params.put("idCardFile", getContentResolver().openInputStream(photoUri), photoUri.getLastPathSegment());
			ApiClient.post(ServerUrlcConstants.getUploadIdCardPhoto(), params, new IdCardUploadHandler(this));

		} catch (Exception e) {
			if(loadingDialog.getDialog().isShowing()){
				loadingDialog.getDialog().dismiss();
			}
			loadingDialog.show("", getString(R.string.signerror), SweetAlertDialog.ERROR_TYPE);
		
		}
	}
	

	
	/**
	 * Request code 7004 brings the chosen image back to onActivityResult.
	 */
	public void openAlbum(){
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);

        intent.setType(mimeType); //选择图片

        startActivityForResult(intent, 7004);
	}
    /**
     * Does nothing unless external storage is mounted. The folder for photoPath is created before
     * the camera starts so the capture can be written there, and the result returns with request
     * code 7005.
     */
    public void openCamera(){
    	

		// 检查sdcard状态
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			// 创建保存图片的文件夹
			File out = null;


			try {
				out = new File(photoPath);
				

				File imageFileDir = new File(Environment
						.getExternalStorageDirectory().getAbsolutePath()
						+ File.separator + "baopinche");

				if (!imageFileDir.exists()) {
					imageFileDir.mkdirs();
				}
				
			} catch (Exception e) {

				e.printStackTrace();
			}

			Uri uri = Uri.fromFile(out);// 获得图片的uri

			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			// 调用系统相机
			intent.putExtra("orientation", 0);
			intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);// 将拍取到的照片输出到文件
			startActivityForResult(intent,7005); // 启动照相程序
		}
	}
    
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
   	 	// Cancelled or failed results are ignored for every request code.
   	 	if (resultCode == RESULT_OK) {
        // 此处的用于判断接收的Activity是不是你想要的那个
   	 		
   	 		switch (requestCode) {
			case 7004:
		        // The picked content uri becomes photoUri, so the upload streams it directly
		        // without cropping.
		        photoUri = data.getData();

		        Log.d(logPrefix+"album", photoUri.toString());
		        photoView.setImageURI(photoUri);
		        uploadIdCardPhoto();
		        break;

			case 7005:
				
				// Cropping starts only if the camera actually wrote photoPath. The crop writes
				// back to the same file and returns with request code 7006.
				File file = new File(photoPath);
				
				if(file.exists()){
			        Intent intent = new Intent("com.android.camera.action.CROP");
			        photoUri = Uri.fromFile(new File(photoPath));
			        intent.setDataAndType(Uri.fromFile(file), "image/*");
			        intent.putExtra("crop", "true");
			        intent.putExtra("output", photoUri);// 输出到文件
			        intent.putExtra("scale", true);
			        intent.putExtra("return-data", false);
			        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
			        intent.putExtra("noFaceDetection", true); // no face detection
			        startActivityForResult(intent, 7006);
				}
		        break;
				
			case 7006: 
				//显示裁剪后的图片并上传
				Log.d("照片剪裁", "成功");
		        // After cropping, the file at photoPath is shown and uploaded. If it is missing,
		        // nothing happens.
		        File newFile = new File(photoPath);
		        if(newFile.exists()){
		        	photoView.setImageURI(Uri.fromFile(newFile));
		        	uploadIdCardPhoto();
		        }
		        break;
			}
        
    	 }
    
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_personal_verify_leagalinfo);
	
		TextView title = (TextView)findViewById(R.id.title);
		title.setVisibility(View.VISIBLE);
		title.setText(getString(R.string.verify_title));
		
		TextView rightButton = (TextView)findViewById(R.id.right_button);
		rightButton.setVisibility(View.VISIBLE);
		// The title bar's right button shares clickListener with the form's buttons.
		rightButton. setOnClickListener(clickListener);
		// The carOwnerInfo extra may be absent, in which case carOwner is null and initViews skips
		// the status label.
		carOwner = (CarOwnerModel)getIntent().getSerializableExtra("carOwnerInfo");
		initViews();
	}
}
