/*
 * Dispatches taps on the more screen by view id. Logout clears stored user data, returns RESULT_OK
 * to the screen that started this one, and closes it. The weibo entry opens its web page through
 * an ACTION_VIEW intent, and the other entries start in-app screens or close this one. Ids not
 * listed do nothing.
 */
package cn.raltedor.baopinche.auth;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.raltedor.baopinche.R;
import cn.raltedor.baopinche.application.Cookies;
import cn.raltedor.baopinche.more.AggrementActivity;
import cn.raltedor.baopinche.more.CustomerQuestionActivity;
import cn.raltedor.baopinche.more.FeedbackActivity;

import core.ServerUrl.ServerUrlcConstants;

class MoreClickListener implements View.OnClickListener {
    final MoreActivity activity;

    MoreClickListener(MoreActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v){
        // Created up front for the screen-start cases; the weibo case builds its own intent.
        Intent intent = new Intent();

        switch(v.getId()){
            case R.id.more_activity_logout:{
                // User data is cleared before the result is set, so it is already gone by the time
                // the caller receives RESULT_OK.
                Cookies.clearUserData();
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
                break;
            }

            case R.id.more_activity_question:{
                intent.setClass(activity, CustomerQuestionActivity.class);
                activity.startActivity(intent);
                break;
            }

            case R.id.more_activity_agreement:{
                intent.setClass(activity, AggrementActivity.class);
                activity.startActivity(intent);
                break;
            }

            case R.id.toolbar_right_button:{
                activity.finish();
                break;
            }

            case R.id.more_activity_weibo:{
                Uri uri = Uri.parse(ServerUrlcConstants.getSinaWeiboUrl());
                intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(uri);
                activity.startActivity(intent);
                break;
            }

            case R.id.more_activity_feedback: {
                intent.setClass(activity, FeedbackActivity.class);
                activity.startActivity(intent);
                break;
            }
        }
    }
}
