/*
 * Shows the outcome of a booking request. With appointmentType 0 it shows a searching state and
 * polls the reservation status: startPolling posts pollRunnable on a Handler after 4000 ms and
 * sends one status query at once, and onDestroy removes the pending post. Any other type shows a
 * success title with keep and release buttons bound to the click listener. A cancel goes from
 * showCancelDialog through the dialog listener to callCancelAppointment, which sends a signed
 * delete request for the id. The status field is exposed to other classes through setStatus and
 * getStatus.
 */
package cn.raltedor.baopinche.mainfunction;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.raltedor.baopinche.R;
import cn.raltedor.baopinche.application.Cookies;
import cn.raltedor.baopinche.sign.RequestSigner;
import cn.pedant.SweetAlert.SweetAlertDialog;
import core.http.ApiClient;

import com.loopj.android.http.RequestParams;

import core.ServerUrl.ServerUrlcConstants;

import java.util.HashMap;
import java.util.Random;

public class AppointmentResultActivity extends Activity {
    String pageTag = "appoint_result";
    /**
     * Defaults to 1, the booked-success layout, unless the intent carries appointmentType.
     */
    private int appointmentType = 1;
    TextView statusText;
    /**
     * The seed is fixed at 100, so randomOwnerCount returns the same sequence on every launch.
     */
    private Random random = new Random(100);
    /**
     * Created only by startPolling, so it stays null in the success layout. onDestroy checks for
     * this before calling stopPolling.
     */
    Handler handler;
    private SweetAlertDialog cancelDialog;
    private View.OnClickListener clickListener = new AppointmentResultClickListener(this);
    Runnable pollRunnable = new AppointmentPollTask(this);
    /**
     * Reservation id from the intent, sent as reserveid by each status query.
     */
    String lineId;

    final int randomOwnerCount(){
        // Takes the absolute value of the next int and reduces it modulo 100.
        return Math.abs(random.nextInt()) % 100;
    }
    private int status = 0;
    void setStatus(int status){
        this.status = status;
    }
    private void cancelReservation(String id){
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("id", id);
        params.put("secretId",ServerUrlcConstants.getAndroidSecretId());
        params.put("timeStamp",Long.toString(System.currentTimeMillis()));
        RequestParams requestParams = new RequestParams(params);
        // Signs the URL and the map before the signature is added to requestParams. The reply goes
        // to CancelOrderHandler.
        String signature = RequestSigner.sign(ServerUrlcConstants.getDeleteResverLine(), params);
        requestParams.put("signature", signature);
        ApiClient.request(ServerUrlcConstants.getDeleteResverLine(),requestParams,new CancelOrderHandler(this));
    }
    // Lets the cancel dialog's listener cancel the reservation.
    static void callCancelAppointment(AppointmentResultActivity activity, String id) {
        activity.cancelReservation(id);
    }
    final void showCancelDialog(){
        cancelDialog = new SweetAlertDialog(this);
        cancelDialog.setTitleText("是否取消拼车：").setContentText("点击‘确定’按钮后，本次拼车请求将取消").
                setConfirmText(getString(R.string.ensure)).setCancelText(getString(R.string.cancel));
        cancelDialog.setConfirmClickListener(new AppointmentResultDialogListener(this));
        cancelDialog.show();
    }
    /**
     * Sends one signed status query for the reservation and the current uid.
     * AppointmentStateHandler receives the reply with this activity.
     */
    final void queryStatus(String lineId){
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("reserveid",lineId);
        params.put("passenerid",Cookies.getUid());
        params.put("secretId",ServerUrlcConstants.getAndroidSecretId());
        params.put("timeStamp",Long.toString(System.currentTimeMillis()));
        RequestParams requestParams = new RequestParams(params);
        String signature = RequestSigner.sign(ServerUrlcConstants.getResverLineStatus(), params);
        requestParams.put("signature", signature);
        ApiClient.request(ServerUrlcConstants.getResverLineStatus(), requestParams, new AppointmentStateHandler(this));
    }

    private void startPolling(){
        handler = new Handler();
        // The first repeat waits 4000 ms, while the query on the next line gives an immediate
        // first result.
        handler.postDelayed(pollRunnable, 4000L);
        queryStatus(lineId);
    }
    final void stopPolling(){
        // Removes only pending posts of pollRunnable. handler must already exist, so this may only
        // follow startPolling.
        handler.removeCallbacks(pollRunnable);
    }

    final int getStatus(){
        return this.status;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appointment_result);
        Intent intent = getIntent();
        appointmentType = intent.getIntExtra("appointmentType", 1);
        lineId = intent.getStringExtra("lineId");
        TextView titleText = (TextView) findViewById(R.id.header_title);
        titleText.setVisibility(View.VISIBLE);
        Button keepAppointButton = (Button) findViewById(R.id.keep_appoinment);
        Button releaseLocationButton = (Button) findViewById(R.id.release_location);
        TextView backView = (TextView) findViewById(R.id.back_btn);
        // Type 0 reuses the result layout as a search screen: it hides the keep and release
        // buttons and turns the forecast link into a cancel button.
        if (appointmentType == 0) {
            titleText.setText(getString(R.string.forecast_result));
            keepAppointButton.setVisibility(View.GONE);
            releaseLocationButton.setVisibility(View.GONE);
            backView.setVisibility(View.VISIBLE);
            TextView backText = (TextView) findViewById(R.id.back_to_forecase);
            backText.setVisibility(View.VISIBLE);
            backText.setText(getString(R.string.cancel));
            backText.setBackgroundResource(R.drawable.cancel_search_bg);
            backText.setTextColor(this.getResources().getColor(R.color.white));
            backText.setOnClickListener(clickListener);
            backView.setOnClickListener(clickListener);
            ImageView cloudImageView = (ImageView) findViewById(R.id.related_img);
            cloudImageView.setImageResource(R.mipmap.search_line);
            statusText = (TextView) findViewById(R.id.related_text);
            statusText.setText(getString(R.string.searching));
            TextView minuteText = (TextView) findViewById(R.id.minute_text);
            minuteText.setText(getString(R.string.one_two_minute));
            //定时查询预约状态
            startPolling();

        }else {
            titleText.setText(getString(R.string.order_success));
            backView.setVisibility(View.GONE);
            keepAppointButton.setOnClickListener(clickListener);
            releaseLocationButton.setOnClickListener(clickListener);

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers the success layout, where polling never started.
        if (handler != null) {
            stopPolling();
        }
    }

}
