/*
 * Handles clicks on the ID verification screen: closing it, opening the photo choice, or checking
 * the form and submitting it.
 */
package cn.raltedor.baopinche.personalverify;

import android.view.View;
import android.widget.Toast;
import cn.raltedor.baopinche.R;

class VerifyIdClickListener implements View.OnClickListener {
    final VerifyLeagalIdActivity activity;

    VerifyIdClickListener(VerifyLeagalIdActivity act) {
        activity = act;
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.right_button:
                activity.finish();
                break;
            case R.id.leagal_verify_photo:
                activity.showPhotoPopup();
                break;
            // The checks run in order, and only the first failing one shows a toast. Submission
            // happens only when the name is not empty, the ID number has at least 17 characters
            // and a photo URL is set.
            case R.id.submit_leagal_verify_info_button:
                String username = activity.nameEdit.getText().toString();
                String usernumber = activity.idCardEdit.getText().toString();
                String photoSrc = activity.idCardUrl;
                if (username.length() == 0) {
                    Toast.makeText(activity.getBaseContext(), activity.getString(R.string.nickname),
                            Toast.LENGTH_LONG).show();
                } else if (usernumber.length() < 17) {
                    Toast.makeText(activity.getBaseContext(), activity.getString(R.string.illegal_id),
                            Toast.LENGTH_SHORT).show();
                } else if (photoSrc.length() == 0) {
                    Toast.makeText(activity.getBaseContext(), activity.getString(R.string.id_photo_not_found),
                            Toast.LENGTH_SHORT).show();
                } else {
                    activity.submitIdentity(username, usernumber, photoSrc);
                }
                break;
        }
    }
}
