/*
 * Turns taps on the register screen into activity calls. Finishing registration reads all four
 * inputs and passes them to register. Requesting a code sends only the phone number to sendCode.
 * The back image closes the screen.
 */
package cn.raltedor.baopinche.auth;

import android.view.View;

import cn.raltedor.baopinche.R;

class RegisterClickListener implements View.OnClickListener{
    final RegisterActivity activity;

    RegisterClickListener(RegisterActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Each field starts empty and is filled only in the branch that needs it.
        String phone = "";
        String password = "";
        String confirmPassword = "";
        String verifyCode = "";

        switch(v.getId()){
            case R.id.activity_register_finish_reg:{
                // Input is read exactly as typed; no trimming or validation happens here.
                phone = activity.phoneInput.getText().toString();
                password = activity.passwordInput.getText().toString();
                confirmPassword = activity.confirmInput.getText().toString();
                verifyCode = activity.codeInput.getText().toString();

                activity.register(phone, confirmPassword, verifyCode, password);
                break;
            }

            case R.id.activity_register_get_verify_code:{
                phone = activity.phoneInput.getText().toString();
                activity.sendCode(phone);
                break;
            }

            case R.id.imageView1_orderdetail:{
                activity.finish();
                break;
            }
        }
    }
}
