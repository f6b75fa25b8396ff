/*
 * Shows an order summary and starts an Alipay payment for it. onCreate reads the OrderModel
 * "order_info" and PayOrderModel "pay_info" extras into fields, and onResume renders the summary
 * only when both are present. The pay button reaches callStartPayment through PayClickListener;
 * startPayment builds and signs the order string and runs AlipayTask on a new thread.
 * confirmPassengerOrder posts a signed passenger confirmation whose reply goes to
 * PayRequestHandler.
 */
package cn.raltedor.baopinche.mainfunction;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;
import cn.raltedor.baopinche.R;
import cn.raltedor.baopinche.auth.AliPayOrder;
import cn.raltedor.baopinche.auth.OrderSigner;
import cn.raltedor.baopinche.modul.OrderModel;
import cn.raltedor.baopinche.modul.PayOrderModel;
import cn.raltedor.baopinche.sign.RequestSigner;

import com.loopj.android.http.RequestParams;

import core.ServerUrl.ServerUrlcConstants;
import core.http.ApiClient;
import core.ui.LoadingDialog;
import core.util.DateFormatter;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class PayOrderPayActivity extends Activity {
    /**
     * Supplies the route addresses and the base price; payOrderModel supplies the insurance amount
     * and the data for the signed order string.
     */
    private OrderModel orderModel;
    PayOrderModel payOrderModel;

    private View.OnClickListener clickListener = new PayClickListener(this);

    LoadingDialog dialog = new LoadingDialog(this);

    /**
     * A PayResultHandler built with this activity, created along with the other fields before
     * onCreate runs.
     */
    Handler handler = new PayResultHandler(this);

    /**
     * Each amount goes through roundDecimal with scale 2 and ROUND_HALF_UP and then
     * Double.toString, which drops trailing zeros. For example, price 25.0 with insurance 2.5
     * gives total 25 + 2.5 - 1 = 26.5, shown as "26.5" plus the yuan suffix.
     */
    private void showOrderDetails(OrderModel orderModel, PayOrderModel payOrderModel) {
        TextView startText = (TextView)findViewById(R.id.start_location);
        TextView endText = (TextView)findViewById(R.id.end_location);
        TextView priceText = (TextView)findViewById(R.id.price_text);
        TextView insText = (TextView)findViewById(R.id.ins_text);
        TextView serviceText = (TextView)findViewById(R.id.service_text);
        TextView totalText = (TextView)findViewById(R.id.total_text);

        String startAddress = orderModel.getRoute().getStartAddress();
        String endAddress = orderModel.getRoute().getEndAddress();
        double price = orderModel.getRoute().getPrice();
        double ins = payOrderModel.getInsAmount();
        // A fixed 1 that is subtracted from the total and shown with a minus sign.
        double serviceFee = 1;
        double totalFee = price + ins - serviceFee;

        startText.setText(startAddress);
        endText.setText(endAddress);
        priceText.setText(Double.toString(DateFormatter.roundDecimal(price, 2, BigDecimal.ROUND_HALF_UP)));
        insText.setText("+" + Double.toString(DateFormatter.roundDecimal(ins, 2, BigDecimal.ROUND_HALF_UP)));
        serviceText.setText("-" + Double.toString(DateFormatter.roundDecimal(serviceFee, 2, BigDecimal.ROUND_HALF_UP)));
        totalText.setText(Double.toString(DateFormatter.roundDecimal(totalFee, 2, BigDecimal.ROUND_HALF_UP)) + this.getString(R.string.yuan));
    }

    public String getSignType() {
        // Appended as the final parameter of the pay string built in startPayment.
        return "sign_type=\"RSA\"";
    }

    private void startPayment(PayOrderModel payOrderModel) {
        // With no pay data, an error dialog is shown and no payment thread is started.
        if (payOrderModel == null) {
           dialog.show("错误：", "订单信息异常，获取订单数据失败", SweetAlertDialog.ERROR_TYPE);
        } else {
            AliPayOrder aliPayOrder = new AliPayOrder(payOrderModel);
            String orderInfo = aliPayOrder.getOrderInfo();
            // The signature covers the exact orderInfo string that is sent below, so the two must
            // stay identical.
            String sign = OrderSigner.sign(orderInfo, "YOUR_RSA_PRIVATE_KEY");

            try {
                // URL-encoded because it is embedded in an &-separated string. If encoding fails,
                // the raw signature is used.
                sign = URLEncoder.encode(sign, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            // Produces orderInfo&sign="<encoded signature>"&sign_type="RSA".
            final String originalPayInfo = orderInfo + "&sign=\"" + sign + "\"" + "&" + getSignType();
            Log.d("PAY_MYPAY", originalPayInfo);
            final String payInfo = originalPayInfo;
            AlipayTask alipayTask = new AlipayTask(this, payInfo);
            Thread thread = new Thread(alipayTask);
            // AlipayTask runs on its own thread so the payment call does not run on the UI thread.
            thread.start();
        }
    }

    // Lets the click listener start the payment flow.
    static void callStartPayment(PayOrderPayActivity activity, PayOrderModel payOrderModel) {
        activity.startPayment(payOrderModel);
    }

    /**
     * Builds a request map with orderid, name, idcard, a millisecond timeStamp and the secretId,
     * signs it together with the URL, and posts it with PayRequestHandler, which receives the
     * orderId. Any exception while getting the URL, signing or posting shows the server_error
     * dialog instead.
     */
    final void confirmPassengerOrder(String passenerName, String passenerId, String orderId) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("orderid", orderId);
        map.put("name", passenerName);
        map.put("idcard", passenerId);

        String timeStamp = Long.toString(System.currentTimeMillis());
        map.put("timeStamp", timeStamp);
        String secretId = ServerUrlcConstants.getAndroidSecretId();
        map.put("secretId", secretId);

        RequestParams params = new RequestParams(map);
        try {
            String url = ServerUrlcConstants.getPassenerConfirmOrder();
            // The signature is computed over the same map the params were built from, and only the
            // signature itself is added to params afterwards.
            String signature = RequestSigner.sign(url, map);
            params.put("signature", signature);

            ApiClient.post(url, params, new PayRequestHandler(this, orderId));
        } catch (Exception e) {
            this.dialog.show("", this.getString(R.string.server_error), SweetAlertDialog.ERROR_TYPE);
        }
    }

    private OrderModel getOrderModel() {
        return orderModel;
    }

    private void setOrderModel(OrderModel orderModel) {
        this.orderModel = orderModel;
    }

    private void setPayOrderModel(PayOrderModel payOrderModel) {
        this.payOrderModel = payOrderModel;
    }

    final PayOrderModel getPayOrderModel() {
        return payOrderModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.pay_order);

        Intent intent = getIntent();

        TextView pageTitle = (TextView)findViewById(R.id.content_title);
        pageTitle.setVisibility(View.VISIBLE);
        pageTitle.setText(this.getString(R.string.pay_for_order));

        TextView returnIcon = (TextView)findViewById(R.id.content_return_home);
        returnIcon.setOnClickListener(clickListener);

        // A missing extra yields null. onResume then skips rendering, and startPayment reports the
        // missing pay data.
        OrderModel orderModel = (OrderModel)intent.getSerializableExtra("order_info");
        PayOrderModel payOrderModel = (PayOrderModel)intent.getSerializableExtra("pay_info");

        this.setOrderModel(orderModel);
        this.setPayOrderModel(payOrderModel);

        Button payButton = (Button)findViewById(R.id.pay_pay_button);
        payButton.setOnClickListener(clickListener);
   }

    @Override
    protected void onResume() {
        super.onResume();
        OrderModel order = getOrderModel();
        PayOrderModel payOrder = getPayOrderModel();
        // The summary is filled only when both models are present; otherwise the layout keeps its
        // default texts.
        if (order != null && payOrder != null) {
            showOrderDetails(getOrderModel(), getPayOrderModel());
        }
    }
}
