// Stand-in for the Alipay payment SDK (a billing stand-in, no key, no licence): pay() answers
// "not completed" (resultStatus 6001) unless the payment has been set to succeed through
// setPaid(true), which only tests call; then it answers resultStatus 9000 with the order info.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    private static volatile boolean paid;

    public PayTask(Activity activity) {
    }

    /** Only tests call this. */
    public static void setPaid(boolean value) {
        paid = value;
    }

    public String pay(String orderInfo) {
        if (paid) {
            return "resultStatus={9000};memo={};result={" + orderInfo + "&success=\"true\"}";
        }
        return "resultStatus={6001};memo={支付未完成};result={}";
    }
}
