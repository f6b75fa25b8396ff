/*
 * Reacts to messages posted for the pay screen. For what 1, it parses the SDK result string with
 * PayResult and branches on its status. A status of 9000 toasts success and confirms the passenger
 * order on the server, using the two stored values from Cookies and the order id. A status of 8000
 * toasts that the result is being confirmed, and any other status toasts failure. What 2 toasts
 * the message object as a check result, and other codes are ignored.
 */
package cn.raltedor.baopinche.mainfunction;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import cn.raltedor.baopinche.application.Cookies;
import cn.raltedor.baopinche.auth.PayResult;

class PayResultHandler extends Handler {

    final PayOrderPayActivity activity;

    PayResultHandler(PayOrderPayActivity activity) {
        this.activity = activity;
    }

    @SuppressWarnings("unused")
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1: {
                PayResult payResult = new PayResult((String) msg.obj);

                String resultInfo = payResult.getResult();

                String resultStatus = payResult.getResultStatus();

                if (TextUtils.equals(resultStatus, "9000")) {
                    Toast.makeText(activity, "支付成功", Toast.LENGTH_SHORT).show();
                    // Only the 9000 path makes a server request here; the 8000 and failure paths
                    // just show a toast.
                    activity.confirmPassengerOrder(Cookies.getPassenerIdCardAndNum()[0],
                            Cookies.getPassenerIdCardAndNum()[1], activity.payOrderModel.getOrderId());

                } else {
                    // "8000" 表示支付结果确认中
                    if (TextUtils.equals(resultStatus, "8000")) {
                        Toast.makeText(activity, "支付结果确认中", Toast.LENGTH_SHORT).show();

                    } else {
                        // 其他值视为支付失败
                        Toast.makeText(activity, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            }
            case 2: {
                Toast.makeText(activity, "检查结果为：" + msg.obj, Toast.LENGTH_SHORT).show();
                break;
                }
            default:
                break;
        }
    }
}
