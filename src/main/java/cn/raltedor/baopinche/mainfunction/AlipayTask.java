/*
 * Runs an Alipay payment for a prepared order string and passes the SDK's raw result string to the
 * paying activity's handler as a message.
 */
package cn.raltedor.baopinche.mainfunction;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

class AlipayTask implements Runnable {

    final PayOrderPayActivity activity;

    final String orderInfo;

    AlipayTask(PayOrderPayActivity activity, String orderInfo) {
        this.activity = activity;
        this.orderInfo = orderInfo;
    }

    @Override
    public void run() {
        PayTask alipay = new PayTask(activity);

        String result = alipay.pay(orderInfo);

        Message msg = new Message();
        // What 1 is the code PayResultHandler parses as a payment result.
        msg.what = 1;
        msg.obj = result;
        activity.handler.sendMessage(msg);
    }
}
