/*
 * Lets a rider pick a start and an end place and, when appointmentType is 1, a start time. It
 * shows a fare based on distance with three price choices, then sends a signed booking request.
 * Place results come back through onActivityResult under request codes 7001 and 7002 and all go
 * into setTip, which updates the labels, recomputes the straight-line distance and rewrites the
 * fare and radio labels in updatePrice. The listener objects built with this instance receive the
 * activity, and its package-private methods are their entry points. submitOrder checks the visible
 * labels with validateInput, signs the parameter map and hands the request to ApiClient.
 */
package cn.raltedor.baopinche.mainfunction;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.raltedor.baopinche.R;
import cn.raltedor.baopinche.application.Cookies;
import cn.raltedor.baopinche.auth.LoginActivity;
import cn.raltedor.baopinche.sign.RequestSigner;
import cn.pedant.SweetAlert.SweetAlertDialog;
import core.http.ApiClient;
import core.ui.LoadingDialog;

import com.amap.api.maps2d.AMapUtils;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.help.Tip;
import com.loopj.android.http.RequestParams;

import core.ServerUrl.ServerUrlcConstants;

import java.math.BigDecimal;
import java.util.HashMap;

public class AppointmentActivity extends FragmentActivity {


    private TextView startText;
    private TextView endText;
    private TextView timeText;

    /**
     * Anchor view for the time picker popup, which showTimePopup shows at the bottom of this
     * layout.
     */
    RelativeLayout priceOptionsLayout;
    /**
     * Shows the rounded base fare followed by the price unit string.
     */
    TextView priceText;
    private RadioGroup priceGroup;

    /**
     * Rounds through BigDecimal.valueOf(d), the shortest decimal that gives d, so a half case
     * rounds as written: 0.15 becomes 0.2 at one decimal.
     */
    public static double roundDecimal(double d, int decimal, int roundingMode) {
        return BigDecimal.valueOf(d).setScale(decimal, roundingMode).doubleValue();
    }

    /**
     * Returns the straight-line distance from AMapUtils in meters, widened from float to double,
     * or 0 when either tip is null, so a half-filled trip never gets a distance.
     */
    private double calculateDistance(Tip startTip,Tip endTip){
        float distance = 0;
        if (startTip != null && endTip != null) {
            distance = AMapUtils.calculateLineDistance(
                    new LatLng(startTip.getPoint().getLatitude(), startTip.getPoint().getLongitude()),
                    new LatLng(endTip.getPoint().getLatitude(), endTip.getPoint().getLongitude())
            );
        }
        Log.d("distance", Double.toString(distance));
        return distance;
    }

    final void swapStartAndEnd(){
        // The start is saved first because the first setTip call overwrites startTip. Each setTip
        // call recomputes the price, and the second call, made once both ends are in place, gives
        // the final fare.
        Tip tempTip = getStartTip();
        setTip(7001, getEndTip());
        setTip(7002, tempTip);
    }

    /**
     * The fare has three tiers by kilometers: a flat 5.0 under 10 km, 5 plus 0.4 per km over 10 up
     * to 40 km, and 17 plus 0.2 per km beyond 40. The tiers meet at 40 km, where 5 + 30 × 0.4 =
     * 17. For example, 25000 m gives 25 km, and 5 + 15 × 0.4 rounds to 11.0.
     */
    private void updatePrice(double distance){
        // A distance of 0, meaning a tip is missing or both points are the same, leaves every
        // price label and basePrice at their previous values.
        if (distance != 0) {
            double kms = distance / 1000.0;
            double rawPrice;
            if (kms < 10) {
                rawPrice = 5.0;
            } else if (kms >= 10 && kms < 40) {
                // 0.4f is a float literal, so the product carries a tiny float error, e.g. 15 ×
                // 0.4f is about 6.00000009. The one-decimal rounding below removes it.
                rawPrice =  5 + (kms - 10) * 0.4f;
            }else{
                rawPrice = 17 + (kms - 40) * 0.2f;
            }
            if (rawPrice < 5) {
                price = 5.0;
                this.setBasePrice(price);
            }else{
                // Rounds half up to one decimal and stores the fare both in price and in
                // basePrice, the value that is submitted by default.
                price = roundDecimal(rawPrice, 1, BigDecimal.ROUND_HALF_UP);
                this.setBasePrice(price);
            }
            priceText.setText(Double.toString(price) + getString(R.string.price_unit));
            RadioButton radioButton_free = (RadioButton) priceGroup.findViewById(R.id.price_free);
            radioButton_free.setText("0.0" + getString(R.string.price_unit));
            RadioButton radioButton = (RadioButton) priceGroup.findViewById(R.id.price_default);
            RadioButton down_price = (RadioButton) priceGroup.findViewById(R.id.price_down);
            // The lower choice is 80% of the fare and the higher one 120%, each rounded to one
            // decimal: a fare of 11.0 gives 8.8 and 13.2, and 19.0 gives 15.2 and 22.8.
            down_price.setText(Double.toString(roundDecimal(price * 0.8, 1, BigDecimal.ROUND_HALF_UP)) + getString(R.string.price_unit));
            radioButton.setText(Double.toString(price) + getString(R.string.price_unit));
            // Selecting the default button resets the choice on every new fare. If it was not
            // already checked, this fires the group's checked-change listener.
            radioButton.setChecked(true);
            RadioButton up_price = (RadioButton) priceGroup.findViewById(R.id.price_up);
            up_price.setText(Double.toString(roundDecimal(price * 1.2, 1, BigDecimal.ROUND_HALF_UP)) + getString(R.string.price_unit));
        }
    }

    /**
     * 7001 sets the start and 7002 the end; other codes change neither. A null tip clears the
     * field and its label. Distance and price are recomputed in every case.
     */
    private void setTip(int requestCode,Tip tip){
        if (requestCode == 7001) {
            this.startTip = tip;
            if (this.startTip != null) {
                startText.setText(this.startTip.getName());
            } else {
                startText.setText("");
            }
        } else if(requestCode == 7002){
            this.endTip = tip;
            if (this.endTip != null) {
                endText.setText(this.endTip.getName());
            } else {
                endText.setText("");
            }
        }
        // Runs for every request code, so a cleared end also leads to a distance of 0, and
        // updatePrice then changes nothing.
        distance = calculateDistance(this.startTip, this.endTip);
        updatePrice(distance);
    }

    /**
     * Nothing is sent unless validateInput passes. The startTime argument is used only when
     * appointmentType is 1; otherwise the current time is sent.
     */
    final void submitOrder(Tip startTip,Tip endTip,long startTime,int orderType,double basePrice){
        if (validateInput()) {
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("accountid", Cookies.getUid());
            params.put("endlon", Double.toString(endTip.getPoint().getLongitude()));
            params.put("endlat", Double.toString(endTip.getPoint().getLatitude()));
            params.put("eaddress", endTip.getName());
            params.put("price", Double.toString(basePrice));
            params.put("saddress", startTip.getName());
            if (appointmentType == 1) {
                params.put("starttime", Long.toString(startTime));
            }else{
                params.put("starttime", Long.toString(System.currentTimeMillis()));
            }
            params.put("startlon", Double.toString(startTip.getPoint().getLongitude()));
            params.put("startlat", Double.toString(startTip.getPoint().getLatitude()));
            // secretId and timeStamp go into the map before signing, so they are covered by the
            // signature.
            params.put("secretId", ServerUrlcConstants.getAndroidSecretId());
            params.put("type", Integer.toString(orderType));
            params.put("timeStamp", Long.toString(System.currentTimeMillis()));
            RequestParams requestParams = new RequestParams(params);
            // The progress dialog opens before signing, so a signing or request exception has to
            // dismiss it before the error dialog is shown.
            loadingDialog.showDialog(getString(R.string.appointing),getString(R.string.please_wait), SweetAlertDialog.PROGRESS_TYPE);
            try {
                // The signature is computed from the URL and the map as it stands. It is then
                // added only to requestParams, so it is never part of its own input.
                String signature = RequestSigner.sign(ServerUrlcConstants.getAppointmentUrl(),params);
                requestParams.put("signature", signature);
                ApiClient.request(ServerUrlcConstants.getAppointmentUrl(),requestParams,new AppointmentResponseHandler(AppointmentActivity.this));
            } catch (Exception e) {
                if (loadingDialog.getDialog().isShowing()) {
                    loadingDialog.getDialog().dismiss();
                }
                loadingDialog.showDialog("",getString(R.string.upload_failed),SweetAlertDialog.ERROR_TYPE);
            }
        }
    }
    /**
     * The given text is shown in the time field and kept as startTimeText.
     */
    private void setStartInfo(String timeLabel,long startTime){
        this.startTimeText = timeLabel;
        this.startTime = startTime;
        this.timeText.setText(this.startTimeText);
    }
    // Lets the time picker's click listener show the chosen time.
    static void callUpdateTimeUI(AppointmentActivity activity, String timeLabel, long startTime) {
        activity.setStartInfo(timeLabel, startTime);
    }
    final void showTimePopup(){
        // The popup is built once and reused. Its button and dismiss listeners are attached only
        // on this first creation.
        if (timePopup == null) {
            timePopup = new TimePickerPopup(this);
            timePopup.getContentView().findViewById(R.id.ensure_btn).setOnClickListener(popupClickListener);
            timePopup.getContentView().findViewById(R.id.cancel_btn).setOnClickListener(popupClickListener);
            timePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Restores full window opacity when the popup closes, undoing the 0.3 dim set
                    // when it was shown.
                    WindowManager.LayoutParams params = getWindow().getAttributes();
                    params.alpha = 1f;
                    getWindow().setAttributes(params);
                }
            });
        }
        Log.d("show_time_pop","show_time_popshow_time_popshow_time_popshow_time_pop");
        // The showing check keeps a second tap from dimming again or calling showAtLocation on a
        // popup that is already open.
        if (!timePopup.isShowing()) {
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.alpha = 0.3f;
            getWindow().setAttributes(params);
            timePopup.showAtLocation(priceOptionsLayout, Gravity.BOTTOM, 0, 0);
        }
    }

    //0：即时出发；1：需要选择出发时间
    int appointmentType = 0;

    String pageTag = "appointment";
    private String startTimeText;
    private Tip startTip;
    private Tip endTip;
    TimePickerPopup timePopup;
    /**
     * The fare that is submitted. updatePrice sets it, and setBasePrice lets other classes replace
     * it, for example after a different price choice.
     */
    private double basePrice = 0;
    /**
     * Set only through setStartInfo and read with getStartTime. It stays 0 until a time is picked.
     */
    private long startTime = 0;

    final void setBasePrice(double basePrice){
        this.basePrice = basePrice;
    }
    private View.OnClickListener clickListener = new AppointmentClickListener(this);

    private View.OnClickListener popupClickListener = new TimePickerClickListener(this);

    /**
     * Last straight-line distance in meters, written only by setTip.
     */
    private double distance = 0;
    /**
     * Last computed base fare, rounded to one decimal. The option labels are derived from it.
     */
    double price = 0f;
    private RadioGroup.OnCheckedChangeListener checkedListener = new PriceRadioListener(this);
    /**
     * Built while the instance is constructed, before onCreate, with this activity as its context.
     */
    LoadingDialog loadingDialog = new LoadingDialog(this);

    final long getStartTime(){
        return this.startTime;
    }


    final Tip getStartTip(){
        return startTip;
    }
    final Tip getEndTip(){
        return endTip;
    }

    final double getBasePrice(){
        return basePrice;
    }
    /**
     * Checks run in order and only the first failure is reported. A time is required only when
     * appointmentType is 1. An empty label counts as missing whether or not a tip is set.
     */
    private boolean validateInput(){
        boolean valid = false;
        if (startText.getText().length() == 0) {
            loadingDialog.showDialog(getString(R.string.invalida_input),getString(R.string.start_adds),SweetAlertDialog.WARNING_TYPE);
        }else if(endText.getText().length() == 0){
            loadingDialog.showDialog(getString(R.string.invalida_input),getString(R.string.end_adds),SweetAlertDialog.WARNING_TYPE);
        }
        else if(timeText.getText().length() == 0 && appointmentType == 1){
            loadingDialog.showDialog(getString(R.string.invalida_input),getString(R.string.time_adds),SweetAlertDialog.WARNING_TYPE);
        }else if(startText.getText().equals(endText.getText())){
            loadingDialog.showDialog(getString(R.string.invalida_input), getString(R.string.invalid_address), SweetAlertDialog.WARNING_TYPE);
        }
        else{
            valid = true;
        }
        return valid;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Tip tip;
        // Cancelled or failed picks are ignored, so the current start and end stay unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode){
                case 7001:
                {
                    tip = null;
                    // A result without a locationTip extra passes null to setTip, which clears
                    // that field and its label.
                    if (data.getParcelableExtra("locationTip") != null) {
                        tip = data.getParcelableExtra("locationTip");
                    }
                    setTip(requestCode, tip);
                }
                break;
                case 7002:
                {
                    tip = null;
                    if (data.getParcelableExtra("locationTip") != null) {
                        tip = data.getParcelableExtra("locationTip");
                    }
                    setTip(requestCode, tip);
                }
                break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appointment);
        TextView titleText = (TextView) findViewById(R.id.header_title);
        titleText.setVisibility(View.VISIBLE);
        titleText.setText(getString(R.string.appointment));
        findViewById(R.id.back_btn).setOnClickListener(clickListener);

        Intent intent = getIntent();
        // The locationType extra defaults to 0, which is the immediate-departure mode with no time
        // field.
        appointmentType = intent.getIntExtra("locationType", 0);
        String hintText = intent.getStringExtra("addressString");
        LatLng mapPoint = null;
        // mapPoint stays null when a ride button was tapped before the map had a point.
        if (intent.hasExtra("locationParcelable")) {
            mapPoint = intent.getParcelableExtra("locationParcelable");
        }
        priceText = (TextView) findViewById(R.id.price);
        Button appointButton = (Button) findViewById(R.id.start_appoint);
        findViewById(R.id.time_container).setOnClickListener(clickListener);
        appointButton.setOnClickListener(clickListener);
        findViewById(R.id.select_startAddress).setOnClickListener(clickListener);
        findViewById(R.id.select_endAddress).setOnClickListener(clickListener);
        findViewById(R.id.select_time).setOnClickListener(clickListener);
        findViewById(R.id.price_container).setOnClickListener(clickListener);
        priceOptionsLayout = (RelativeLayout) findViewById(R.id.rl_content);
        startText = (TextView) findViewById(R.id.startAddress_text);
        endText = (TextView) findViewById(R.id.endAddress_text);
        timeText = (TextView) findViewById(R.id.time_text);
        priceGroup = (RadioGroup) findViewById(R.id.price_group);
        priceGroup.setOnCheckedChangeListener(checkedListener);
        // The start is prefilled only when a point came with the intent.
        if (mapPoint != null) {
            Tip startTip = new Tip();
            startTip.setName(hintText);
            startTip.setPostion(new LatLonPoint(mapPoint.latitude, mapPoint.longitude));
            // This call has to come after the views above are looked up, because setTip writes
            // startText, priceText and the radio buttons in priceGroup.
            this.setTip(7001, startTip);
        }
        // When no uid is stored, the login screen is started on top. This activity keeps running
        // underneath and carries on with the rest of onCreate.
        if (Cookies.getUid() == null || Cookies.getUid().length() == 0) {
            Intent loginIntent = new Intent();
            loginIntent.setClass(this, LoginActivity.class);
            startActivity(loginIntent);
        }
        if (appointmentType == 0) {
            // With the time row hidden, validateInput also skips the time check, since that check
            // applies only when appointmentType is 1.
            this.findViewById(R.id.time_container).setVisibility(View.GONE);
            appointButton.setText(getString(R.string.appromixate_direct_location));
            titleText.setText(getString(R.string.appromixate_direct_location));
        }
        findViewById(R.id.clear_text_btn).setOnClickListener(clickListener);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
