/*
 * Lets a rider rate the driver of a finished order and send that score. onCreate reads the
 * OrderModel from the intent extra named order, and onResume fills the driver, route and time
 * views from it through bindViews, so the order is always set before the views are bound.
 * setRating and getRating keep the chosen value between calls. submitAppraise sends the order id
 * and score as a signed request whose reply goes to AppraiseSubmitHandler.
 */
package cn.raltedor.baopinche.mainfunction;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import cn.raltedor.baopinche.R;
import cn.raltedor.baopinche.modul.OrderModel;
import cn.raltedor.baopinche.sign.RequestSigner;
import cn.pedant.SweetAlert.SweetAlertDialog;
import core.http.ApiClient;
import core.ui.LoadingDialog;
import core.util.DateFormatter;

import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.ImageLoader;

import core.ServerUrl.ServerUrlcConstants;

import java.util.HashMap;

public class AppraiseActivity extends Activity {
    OrderModel order;
    String pageTag = "appraise";
    private float rating = 0.0f;
    private View.OnClickListener clickListener = new AppraiseClickListener(this);
    LoadingDialog loadingDialog = new LoadingDialog(this);
    /**
     * Runs on every resume, so the views are refilled and the rating and button listeners are set
     * again each time the screen comes back.
     */
    private void bindViews() {
        TextView nickNameView = (TextView) findViewById(R.id.driver_name);
        TextView startView = (TextView) findViewById(R.id.start_address);
        TextView endView = (TextView) findViewById(R.id.end_address);
        TextView timeView = (TextView) findViewById(R.id.date_time);
        RatingBar ratingBar = (RatingBar) findViewById(R.id.rating_bar);
        ImageView faviconView = (ImageView) findViewById(R.id.driver_favicon);
        ratingBar.setOnRatingBarChangeListener(new AppraiseRatingListener(this));
        Button appraiseBtn = (Button) findViewById(R.id.ensure_appraise);
        appraiseBtn.setOnClickListener(clickListener);
        // Only URLs starting with "http" are loaded, which also covers https. displayImage loads
        // off the main thread and sets the favicon once the bitmap is ready.
        String driverUrl = order.getOwnerModel().getFaviconUrl();
        if (driverUrl != null && driverUrl.startsWith("http")) {
            ImageLoader.getInstance().displayImage(driverUrl, faviconView);
        }
        nickNameView.setText(order.getOwnerModel().getNickName());
        startView.setText(order.getRoute().getStartAddress());
        endView.setText(order.getRoute().getEndAddress());
        // The order time goes through DateFormatter before it is shown.
        timeView.setText(DateFormatter.format(order.getOrderTime()));
    }
    final void setRating(float rating){
        this.rating = rating;
    }
    final void submitAppraise(String orderId,float rating){
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("orderid",orderId);
        // The score is sent as Float.toString text, so a rating of 4.5 goes out as "4.5".
        params.put("score", Float.toString(rating));
        params.put("secretId",ServerUrlcConstants.getAndroidSecretId());
        params.put("timeStamp", Long.toString(System.currentTimeMillis()));
        RequestParams requestParams = new RequestParams(params);
        try {
            String signature = RequestSigner.sign(ServerUrlcConstants.getAppraiseUrl(), params);
            requestParams.put("signature", signature);
            ApiClient.request(ServerUrlcConstants.getAppraiseUrl(),requestParams,new AppraiseSubmitHandler(this));
        } catch (Exception e) {
            // Closes a dialog that may still be open before the error dialog reuses the same
            // LoadingDialog.
            if (loadingDialog.getDialog().isShowing()) {
                loadingDialog.getDialog().dismiss();
            }
            loadingDialog.showDialog("",getString(R.string.upload_failed),SweetAlertDialog.ERROR_TYPE);
        }
    }

    final float getRating(){
        return this.rating;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appraise);
        TextView titleText = (TextView) findViewById(R.id.header_title);
        titleText.setVisibility(View.VISIBLE);
        titleText.setText(getString(R.string.appraise_driver));
        findViewById(R.id.back_btn).setOnClickListener(clickListener);
        Intent intent = getIntent();
        // The cast yields null if the intent has no order extra, and bindViews reads this field.
        order = (OrderModel) intent.getSerializableExtra("order");
    }

    @Override
    protected void onResume() {
        super.onResume();
        bindViews();
    }
}
