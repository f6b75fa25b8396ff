/*
 * Handles the payment screen's buttons. The pay button starts a payment only when the Alipay radio
 * button is checked and otherwise warns that a method must be chosen. The return button closes the
 * screen.
 */
package cn.raltedor.baopinche.mainfunction;

import android.view.View;
import android.widget.RadioButton;

import cn.raltedor.baopinche.R;
import cn.pedant.SweetAlert.SweetAlertDialog;

class PayClickListener implements View.OnClickListener {

    final PayOrderPayActivity activity;

    PayClickListener(PayOrderPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pay_pay_button: {
                // The radio button is looked up on every click, so its checked state at click time
                // decides the branch.
                RadioButton radioButton = (RadioButton)activity.findViewById(R.id.rb_ali_pay);
                if (radioButton.isChecked()) {
                    PayOrderPayActivity.callStartPayment(activity, activity.getPayOrderModel());
                } else {
                    activity.dialog.showDialog("提示","请选择支付方式", SweetAlertDialog.WARNING_TYPE);
                }
                break;
            }
            case R.id.content_return_home: {
                activity.finish();
                break;
            }
        }
    }
}
