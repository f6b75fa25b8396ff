/*
 * Holds four inputs whose back, get-code and finish buttons share one RegisterClickListener.
 * sendCode and register each validate first and show a warning if a check fails. Otherwise they
 * build a map with a millisecond timeStamp and secretId, sign it with RequestSigner against the
 * target URL and send it through ApiClient. Both reply to a RegisterResponseHandler whose flag
 * tells it which request it is answering.
 */
package cn.raltedor.baopinche.auth;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;
import cn.raltedor.baopinche.R;
import cn.raltedor.baopinche.sign.RequestSigner;

import com.loopj.android.http.RequestParams;

import core.ServerUrl.ServerUrlcConstants;
import core.http.ApiClient;
import core.ui.LoadingDialog;

import java.util.HashMap;

/**
 * Registers a new user: the code button asks the server to send a code to the phone, and finishing
 * sends the phone, the password and that code.
 */
public class RegisterActivity extends Activity {

    /**
     * Assigned in onCreate and null before it.
     */
    EditText phoneInput;
    EditText passwordInput;
    EditText confirmInput;
    EditText codeInput;

    /**
     * Built in the field initializer with this activity as context; validation warnings, signing
     * errors and the response handler's dialogs all go through it.
     */
    LoadingDialog alertHelper = new LoadingDialog(RegisterActivity.this);
    String logTag = "register";

    private View.OnClickListener clickListener = new RegisterClickListener(this);

    /**
     * Only the phone is checked, and only for emptiness; any non-empty text is sent as typed.
     */
    final void sendCode(String phone) {
        if (phone == null || phone.length() == 0) { //手机号码不能为空
            alertHelper.show("", getString(R.string.phone_cant_be_empty), SweetAlertDialog.WARNING_TYPE);
            return;
        }

        HashMap paramsMap = new HashMap();
        paramsMap.put("mobile", phone);
        paramsMap.put("timeStamp", Long.toString(System.currentTimeMillis()));
        paramsMap.put("secretId", ServerUrlcConstants.getAndroidSecretId());

        RequestParams params = new RequestParams(paramsMap);
        try {
            // Signed over the map before "signature" is added to the params, so the signature does
            // not cover itself.
            String signValue = RequestSigner.sign(ServerUrlcConstants.getRegisterCodeUrl(), paramsMap);
            params.put("signature", signValue);

            // false marks a code request: its success dialog only reports the code as sent and
            // leaves the screen open.
            ApiClient.request(ServerUrlcConstants.getRegisterCodeUrl(),
                    params, new RegisterResponseHandler(this, false));
        } catch (Exception e) {
            alertHelper.show("", getString(R.string.net_error), SweetAlertDialog.ERROR_TYPE);
        }
    }

    /**
     * The parameter order puts the confirmation second and the password last. Checks stop at the
     * first failure in the order phone, both passwords, match, code; for example, an empty phone
     * with mismatched passwords reports only the phone. The confirmation is compared but never
     * sent.
     */
    final void register(String phone, String confirmPassword, String verifyCode, String password) {
        if (phone == null || phone.length() == 0) {
            alertHelper.show("", getString(R.string.phone_cant_be_empty), SweetAlertDialog.WARNING_TYPE);
            return;
        }

        if (password == null || password.length() == 0
                || confirmPassword == null || confirmPassword.length() == 0) {
            alertHelper.show("", getString(R.string.pwd_cant_be_empty), SweetAlertDialog.WARNING_TYPE);
            return;
        }

        // Exact, case-sensitive comparison with no trimming, so "abc " and "abc" do not match.
        if (!password.equals(confirmPassword)) {
            alertHelper.show("", getString(R.string.pwd_not_match), SweetAlertDialog.WARNING_TYPE);
            return;
        }

        if (verifyCode == null || verifyCode.length() == 0) { //验证码不能为空
            alertHelper.show("", getString(R.string.code_cant_be_empty), SweetAlertDialog.WARNING_TYPE);
            return;
        }

        HashMap paramsMap = new HashMap();
        paramsMap.put("mobile", phone);
        // The key is spelt passWord. Being in the signed map, any rename changes both the sent
        // field and the signature.
        paramsMap.put("passWord", password);
        paramsMap.put("verifyCode", verifyCode);
        paramsMap.put("timeStamp", Long.toString(System.currentTimeMillis()));
        paramsMap.put("secretId", ServerUrlcConstants.getAndroidSecretId());

        RequestParams params = new RequestParams(paramsMap);
        try {
            String signValue = RequestSigner.sign(ServerUrlcConstants.getRegisterUrl(), paramsMap);
            params.put("signature", signValue);

            // true marks a registration, so dismissing its success dialog finishes this screen.
            ApiClient.request(ServerUrlcConstants.getRegisterUrl(),
                    params, new RegisterResponseHandler(this, true));
        } catch (Exception e) {
            alertHelper.show("", getString(R.string.net_error), SweetAlertDialog.ERROR_TYPE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);

        phoneInput = (EditText)findViewById(R.id.et_user_tel);
        passwordInput = (EditText)findViewById(R.id.et_pwd);
        confirmInput = (EditText)findViewById(R.id.et_makesure_pwd);
        codeInput = (EditText)findViewById(R.id.et_verify_code);

        TextView backView = (TextView)findViewById(R.id.imageView1_orderdetail);
        Button codeButton = (Button)findViewById(R.id.activity_register_get_verify_code);
        Button finishButton = (Button)findViewById(R.id.activity_register_finish_reg);

        backView.setOnClickListener(clickListener);
        codeButton.setOnClickListener(clickListener);
        finishButton.setOnClickListener(clickListener);
    }
}
