/*
 * Handles taps on the personal center: the back image finishes the screen, and the user area opens
 * the personal info screen.
 */
package cn.raltedor.baopinche.auth;

import android.content.Intent;
import android.view.View;

import cn.raltedor.baopinche.R;
import cn.raltedor.baopinche.personalverify.PersonalInfoActivity;

class PersonalCenterClickListener implements View.OnClickListener {
    final PersonalCenterActivity activity;

    PersonalCenterClickListener(PersonalCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v){
        switch (v.getId()) {
            case R.id.imageView1_orderdetail:{
                activity.finish();
                break;
            }

            case R.id.activity_personal_center_user:{
                Intent intent = new Intent();
                // The current userInfo is handed to the info screen under the "user" extra key, so
                // the key read there must match.
                intent.putExtra("user", activity.userInfo);
                intent.setClass(activity, PersonalInfoActivity.class);
                activity.startActivity(intent);
                break;
            }
        }
    }
}
