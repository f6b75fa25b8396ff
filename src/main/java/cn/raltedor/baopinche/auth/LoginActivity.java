/*
 * Login screen: it checks a mobile number and password, posts them as a signed request, and on
 * success stores the user through Cookies and sets a JPush alias. Helper objects
 * (LoginClickListener, LoginResponseHandler, DismissListener, AliasCallback) receive this activity
 * and call back into its package-private members such as login, saveLoginInfo and showDialog.
 * showDialog keeps error, success and progress dialogs in alertDialog so they can be dismissed
 * later; warning dialogs are shown without keeping a reference.
 */
package cn.raltedor.baopinche.auth;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;
import cn.raltedor.baopinche.R;
import cn.raltedor.baopinche.application.Cookies;
import cn.raltedor.baopinche.modul.CarOwnerModel;
import cn.raltedor.baopinche.sign.RequestSigner;
import cn.pedant.SweetAlert.SweetAlertDialog;

import com.loopj.android.http.RequestParams;

import core.ServerUrl.ServerUrlcConstants;
import core.http.ApiClient;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends Activity {

    EditText mobileInput;
    EditText passwordInput;
    private Button loginButton;
    private TextView registerView;
    private TextView forgotPwdView;
    private TextView agreementView;
    private SweetAlertDialog alertDialog;

    /**
     * Field initialisers run before onCreate, so the listener holds this activity before any view
     * exists; onCreate attaches this one instance to all four clickable views.
     */
    private View.OnClickListener clickListener = new LoginClickListener(LoginActivity.this);


    /**
     * The empty checks run first, so no request goes out unless both values are present; a warning
     * dialog is the only feedback.
     */
    void login(String mobile, String pwd) {
        if(mobile == null || mobile.length() == 0){ //手机号码不能为空
            showDialog("", getString(R.string.phone_cant_be_empty), SweetAlertDialog.WARNING_TYPE);
            return;
        }

        if(pwd == null || pwd.length() == 0){
            showDialog("", getString(R.string.pwd_cant_be_empty), SweetAlertDialog.WARNING_TYPE);
            return;
        }

        HashMap paramsMap = new HashMap();
        paramsMap.put("mobile", mobile);
        paramsMap.put("passWord", pwd);
        // timeStamp and secretId are added before signing, so the signature covers all four
        // values.
        paramsMap.put("timeStamp", Long.toString(System.currentTimeMillis()));
        paramsMap.put("secretId", ServerUrlcConstants.getAndroidSecretId());

        RequestParams params = new RequestParams(paramsMap);
        try {
            // The signature is computed over paramsMap, which does not contain it, and is then
            // added only to the RequestParams; RequestSigner.sign returns "" instead of throwing,
            // so this catch covers failures in putting or sending.
            String signValue = RequestSigner.sign(ServerUrlcConstants.getUserLoginUrl(), paramsMap);
            params.put("signature", signValue);

            // The password goes along to the response handler so saveLoginInfo can store it once
            // the reply arrives.
            ApiClient.request(ServerUrlcConstants.getUserLoginUrl(),
                    params,
                    new LoginResponseHandler(LoginActivity.this, pwd));
        } catch (Exception e) {
            showDialog("", getString(R.string.net_error), SweetAlertDialog.ERROR_TYPE);
        }
    }

    private TagAliasCallback aliasCallback = new AliasCallback(this);

    /**
     * Only ERROR and SUCCESS dialogs get dismissListener; a type outside the four cases shows
     * nothing.
     */
    final void showDialog(String title, String contentText, int dialogType){
        switch (dialogType){

            case SweetAlertDialog.ERROR_TYPE:
            case SweetAlertDialog.SUCCESS_TYPE:
                alertDialog = new SweetAlertDialog(this, dialogType)
                        .setTitleText(title)
                        .setContentText(contentText);
                alertDialog.show();
                alertDialog.setOnDismissListener(dismissListener);
                break;
            case SweetAlertDialog.WARNING_TYPE:
                new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText(title)
                        .setContentText(contentText)
                        .setConfirmText("知道了~")
                        .show();
                break;
            case SweetAlertDialog.PROGRESS_TYPE:
                alertDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
                alertDialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
                alertDialog.setTitleText(title);
                // The progress dialog can be cancelled with back, and is kept in alertDialog so a
                // later call can dismiss it.
                alertDialog.setCancelable(true);
                alertDialog.show();
                break;
        }
    }

    /**
     * getString throws JSONException if id, mobile or username is missing, and that happens before
     * anything is cleared or stored.
     */
    void saveLoginInfo(JSONObject response, String password) throws JSONException {
        String currUid = response.getString("id");
        String mobile = response.getString("mobile");
        String userName = response.getString("username");
        String savedUid = Cookies.getUid();

        // A different user id wipes the previous user's profile and passenger data first; the same
        // id keeps the passenger details (value_d and value_e) from the last session.
        if(savedUid.equals(currUid)){
            //再次登陆，不用清除数据
        }else{
            Cookies.clearUserData();
        }

        //储存用户相关信息
        CarOwnerModel currUser = new CarOwnerModel(response);
        currUser.setPwd(password);
        // The alias set next is read back from Cookies, so it is the owner id just saved;
        // AliasCallback receives the outcome.
        Cookies.saveUerInfo(currUser);
        //设置别名
        JPushInterface.setAlias(LoginActivity.this, Cookies.getUid(), aliasCallback);

    }

    private DialogInterface.OnDismissListener dismissListener = new DismissListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        mobileInput = (EditText)findViewById(R.id.mobile);
        passwordInput = (EditText)findViewById(R.id.password);
        loginButton = (Button)findViewById(R.id.btn_login);
        registerView = (TextView)findViewById(R.id.toolbar_right_button);
        forgotPwdView = (TextView)findViewById(R.id.forgot_password);
        agreementView = (TextView)findViewById(R.id.service_agreement);

        loginButton.setOnClickListener(clickListener);
        registerView.setOnClickListener(clickListener);
        forgotPwdView.setOnClickListener(clickListener);
        agreementView.setOnClickListener(clickListener);
    }
}
