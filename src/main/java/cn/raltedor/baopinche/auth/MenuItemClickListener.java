/*
 * Routes a tap in the personal-center menu to a screen by comparing the tapped row's title with
 * string resources; a title that matches none does nothing. Most entries start a screen plainly.
 * The more-screen entry uses startActivityForResult with request code 7003, and the share entry
 * opens a web view with a url and title passed as extras.
 */
package cn.raltedor.baopinche.auth;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.raltedor.baopinche.R;
import cn.raltedor.baopinche.mainfunction.MyRouteActivity;
import cn.raltedor.baopinche.mainfunction.OrderActivity;
import cn.raltedor.baopinche.mainfunction.PieceScreenActivity;

import core.ServerUrl.ServerUrlcConstants;

class MenuItemClickListener implements AdapterView.OnItemClickListener{
    final PersonalCenterActivity activity;

    MenuItemClickListener(PersonalCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        Intent intent = new Intent();
        // Matching on title text rather than position means reordering the titles array does not
        // change routing, but changing a string resource's text does.
        String title= activity.menuAdapter.getTitle(position);

        if(title.equals(activity.getString(R.string.title_activity_user_order))){
            intent.setClass(activity, OrderActivity.class);
            activity.startActivity(intent);
        }else if(title.equals(activity.getString(R.string.title_activity_my_route))){
            intent.setClass(activity, MyRouteActivity.class);
            activity.startActivity(intent);
        }else if(title.equals(activity.getString(R.string.title_activity_piece_screen))){
            intent.setClass(activity, PieceScreenActivity.class);
            activity.startActivity(intent);
        }else if(title.equals(activity.getString(R.string.title_activity_apply_for_staff))){
            // 此项不做处理

        }else if(title.equals(activity.getString(R.string.title_activity_message))){
            intent.setClass(activity, MessageActivity.class);
            activity.startActivity(intent);
        }else if(title.equals(activity.getString(R.string.title_activity_more))){
            intent.setClass(activity, MoreActivity.class);
            // Only this entry waits for a result; the more screen's logout sets RESULT_OK before
            // finishing.
            activity.startActivityForResult(intent, 7003);
        }else if(title.equals(activity.getString(R.string.title_activity_share_gift))){
            intent.setClass(activity, WebViewActivity.class);
            intent.putExtra("url", ServerUrlcConstants.getShareApplyUrl());
            intent.putExtra("title", activity.getString(R.string.title_activity_share_gift));
            activity.startActivity(intent);
        }
    }
}
