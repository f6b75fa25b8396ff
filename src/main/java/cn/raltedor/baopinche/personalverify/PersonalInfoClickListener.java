/*
 * Handles clicks on the personal info screen: the back view closes the activity, and the detail
 * and verify rows open their screens.
 */
package cn.raltedor.baopinche.personalverify;

import android.content.Intent;
import android.view.View;
import cn.pedant.SweetAlert.SweetAlertDialog;
import cn.raltedor.baopinche.R;

class PersonalInfoClickListener implements View.OnClickListener {
    final PersonalInfoActivity activity;

    PersonalInfoClickListener(PersonalInfoActivity act) {
        activity = act;
    }

    @Override public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.back_text:
                activity.finish();
                break;
            // Both the detail and verify rows need the loaded profile in activity.owner. They pass
            // it under "carOwnerInfo" so the next screen can show it.
            case R.id.detail_layout:
                if (activity.owner != null) {
                    Intent intent = new Intent();
                    intent.putExtra("carOwnerInfo", activity.owner);
                    intent.setClass(activity,  PersonalBaseInfoDetailActivity.class);
                    activity.startActivity(intent);
                } else {
                    activity.messageDialog.showMessage(activity.getString(R.string.loading_profile),
                            activity.getString(R.string.retry_profile), SweetAlertDialog.ERROR_TYPE);
                }
                break;
            case R.id.verify_layout:
                if (activity.owner != null) {
                    Intent intent = new Intent();
                    intent.putExtra("carOwnerInfo", activity.owner);
                    intent.setClass(activity,  VerifyLeagalIdActivity.class);
                    activity.startActivity(intent);
                } else {
                    activity.messageDialog.showMessage(activity.getString(R.string.loading_profile),
                            activity.getString(R.string.retry_profile), SweetAlertDialog.ERROR_TYPE);
                }
                break;
        }
    }
}
