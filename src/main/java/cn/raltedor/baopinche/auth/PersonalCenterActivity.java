/*
 * The screen has a header row (avatar, name, mobile) and a grid menu of seven entries.
 * PersonalCenterClickListener serves the back control and the header row, and
 * MenuItemClickListener serves the grid. onResume sends a signed user-info request with
 * UserInfoHandler as its handler. setUserData builds the CarOwnerModel that refreshUserInfo reads,
 * so it must have run before any refreshUserInfo call.
 */
package cn.raltedor.baopinche.auth;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;
import cn.pedant.SweetAlert.SweetAlertDialog;
import cn.raltedor.baopinche.R;
import cn.raltedor.baopinche.application.Cookies;
import cn.raltedor.baopinche.modul.CarOwnerModel;
import cn.raltedor.baopinche.sign.RequestSigner;

import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.ImageLoader;

import core.ServerUrl.ServerUrlcConstants;
import core.http.ApiClient;
import core.ui.LoadingDialog;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * The personal centre: the user's name, mobile and avatar, and the menu of the user's screens.
 * Without a stored user id it opens the login screen; the user is loaded again on every onResume,
 * so edits made in the profile screens show on return.
 */
public class PersonalCenterActivity extends Activity {

    MenuAdapter menuAdapter;
    /**
     * Built in the field initializer with this activity as its context, and used for the error
     * dialog when a request cannot be signed or sent.
     */
    LoadingDialog alertHelper = new LoadingDialog(PersonalCenterActivity.this);
    String logTag = "personal_center";
    ImageView avatarView;
    /**
     * Null until setUserData runs; refreshUserInfo dereferences it without a check.
     */
    CarOwnerModel userInfo;

    private TextView nameView;
    private TextView telView;
    private View.OnClickListener clickListener = new PersonalCenterClickListener(this);
    /**
     * Receives the outcome of the push alias bound in setUserData.
     */
    private TagAliasCallback aliasCallback = new TagAliasResultCallback(this);

    /**
     * The map holds id, a millisecond timestamp and secretId. It is signed together with the
     * user-info URL before "signature" is added, so the signature covers only those three fields.
     * Any exception while signing or sending shows the generic network error and sends nothing.
     */
    private void loadUserInfo(String userId) {
        HashMap paramsMap = new HashMap();
        paramsMap.put("id", userId);
        paramsMap.put("timeStamp", Long.toString(System.currentTimeMillis()));
        paramsMap.put("secretId", ServerUrlcConstants.getAndroidSecretId());

        RequestParams params = new RequestParams(paramsMap);
        try {
            String signValue = RequestSigner.sign(ServerUrlcConstants.getUserInfoUrl(), paramsMap);
            params.put("signature", signValue);

            ApiClient.request(ServerUrlcConstants.getUserInfoUrl(),
                    params, new UserInfoHandler(this, userId));
        } catch (Exception e) {
            alertHelper.show("", getString(R.string.net_error), SweetAlertDialog.ERROR_TYPE);
        }
    }

    /**
     * Replaces the cached model and binds the push alias to userId. No view is updated here; the
     * header changes only when refreshUserInfo runs.
     */
    final void setUserData(JSONObject userInfo, String userId) {
        this.userInfo = new CarOwnerModel(userInfo);
        //设置别名
        JPushInterface.setAlias(this, userId, aliasCallback);
    }

    /**
     * The nickname wins when non-empty; a null or empty nickname falls back to the real name. For
     * example, nickname "" with name "A" shows "A".
     */
    final void refreshUserInfo() {
        String name = userInfo.getNickName();
        if (name == null || name.length() == 0) {
            name = userInfo.getName();
        }
        nameView.setText(name);
        telView.setText(userInfo.getMobile());

        // 头像地址为空或不是网络地址时不加载
        String faviconUrl = userInfo.getFaviconUrl();
        // This is a prefix test, so both http and https addresses load; the downloaded image is
        // delivered to AvatarLoadingListener.
        if (faviconUrl.startsWith("http")) {
            ImageLoader.getInstance().loadImage(faviconUrl, new AvatarLoadingListener(this));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_center);

        // The back control and the whole user row share one listener instance.
        TextView backView = (TextView)findViewById(R.id.imageView1_orderdetail);
        backView.setOnClickListener(clickListener);
        LinearLayout userLayout = (LinearLayout)findViewById(R.id.activity_personal_center_user);
        userLayout.setOnClickListener(clickListener);

        avatarView = (ImageView)findViewById(R.id.iv_head);
        nameView = (TextView)findViewById(R.id.tv_personal_name);
        telView = (TextView)findViewById(R.id.tv_personal_tel);

        // titles and icons are parallel arrays: index i of each describes the same grid cell, so
        // they must keep the same length and order.
        String[] titles = {
                getString(R.string.title_activity_user_order),
                getString(R.string.title_activity_my_route),
                getString(R.string.title_activity_piece_screen),
                getString(R.string.title_activity_apply_for_staff),
                getString(R.string.title_activity_message),
                getString(R.string.title_activity_more),
                getString(R.string.title_activity_share_gift)};
        int[] icons = {
                R.drawable.menu_order,
                R.drawable.menu_route,
                R.drawable.menu_piece,
                R.drawable.menu_staff,
                R.drawable.menu_message,
                R.drawable.menu_more,
                R.drawable.menu_share};
        menuAdapter = new MenuAdapter(this, this, titles, icons);

        GridView menuView = (GridView)findViewById(R.id.grid_center_button);
        menuView.setAdapter(menuAdapter);
        menuView.setOnItemClickListener(new MenuItemClickListener(this));

        // 未登录时打开登录界面，登录后回到此界面时在onResume中加载用户信息
        if (Cookies.getUid() == null || Cookies.getUid().length() == 0) {
            Intent loginIntent = new Intent();
            loginIntent.setClass(this, LoginActivity.class);
            startActivity(loginIntent);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The id is read fresh on every resume, so a login finished in another screen is picked up
        // here. An empty id sends no request and leaves the header as it was.
        String userId = Cookies.getUid();
        if (userId != null && userId.length() > 0) {
            loadUserInfo(userId);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 在“更多”中退出登录后关闭个人中心
        if (requestCode == 7003 && resultCode == RESULT_OK) {
            finish();
        }
    }
}
