/*
 * Payment result screen that reads order_id from its intent and hands the toolbar cancel, OK and
 * retry clicks to PayResultClickListener. pieceAgain posts a signed request carrying the order id,
 * and PieceAgainHandler processes the reply.
 */
package cn.raltedor.baopinche.auth;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;

import cn.raltedor.baopinche.R;
import cn.raltedor.baopinche.sign.RequestSigner;

import core.ServerUrl.ServerUrlcConstants;
import core.http.ApiClient;

import java.util.HashMap;

public class PayResultActivity extends Activity {

    private View.OnClickListener clickListener = new PayResultClickListener(PayResultActivity.this);
    String orderId;

    String payResultTag = "pay_result";

    /**
     * With no try/catch here, any exception from building or sending the request reaches the
     * caller; signing failures do not, since sign returns "".
     */
    final void pieceAgain(String orderId){
        HashMap paramsMap = new HashMap();
        // The order id goes under the lower-case key orderid, and that key is part of the signed
        // string.
        paramsMap.put("orderid", orderId);
        paramsMap.put("secretId", ServerUrlcConstants.getAndroidSecretId());
        paramsMap.put("timeStamp", Long.toString(System.currentTimeMillis()));
        RequestParams params = new RequestParams(paramsMap);
        String signValue = RequestSigner.sign(ServerUrlcConstants.getPieceAgain(), paramsMap);
        params.put("signature", signValue);


        ApiClient.request(ServerUrlcConstants.getPieceAgain(),
                params, new PieceAgainHandler(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_result);

        TextView topTitle = (TextView)findViewById(R.id.toolbar_title);
        topTitle.setVisibility(View.VISIBLE);
        topTitle.setText(getString(R.string.payment_result));
        TextView cancelTextView = (TextView)findViewById(R.id.toolbar_right_button);
        cancelTextView.setOnClickListener(clickListener);
        Button okButton = (Button)findViewById(R.id.btn_pay_ok);
        Button retryButton = (Button)findViewById(R.id.btn_retry);

        okButton.setOnClickListener(clickListener);
        retryButton.setOnClickListener(clickListener);

        // orderId is null if the intent has no order_id extra.
        orderId = getIntent().getStringExtra("order_id");
    }
}
