/*
 * Sets the base price from the checked radio button and activity.price. Free gives 0, down gives
 * 80%, default keeps the price unchanged, and up gives 120%. The down and up values are rounded to
 * one decimal, half up. The same value is shown in priceText with the yuan suffix and stored
 * through setBasePrice, so the submitted order matches the displayed price.
 */
package cn.raltedor.baopinche.mainfunction;

import android.widget.RadioGroup;

import cn.raltedor.baopinche.R;

import java.math.BigDecimal;

class PriceRadioListener implements RadioGroup.OnCheckedChangeListener {
    final AppointmentActivity activity;
    PriceRadioListener(AppointmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch(checkedId) {
            case R.id.price_free:
                // "0.0" matches what Double.toString(0.0) would print for the other options.
                this.activity.priceText.setText("0.0" + this.activity.getString(R.string.yuan));
                this.activity.setBasePrice(0.0);
                break;
            case R.id.price_down:
                this.activity.priceText.setText(
                        Double.toString(AppointmentActivity.roundDecimal(this.activity.price * 0.8, 1, BigDecimal.ROUND_HALF_UP))
                                + this.activity.getString(R.string.yuan));
                // For price 13.7: 13.7 × 0.8 = 10.96, which rounds to 11.0. The expression is
                // computed twice with the same inputs, so the text and the stored value agree.
                this.activity.setBasePrice(AppointmentActivity.roundDecimal(this.activity.price * 0.8, 1, BigDecimal.ROUND_HALF_UP));
                break;
            case R.id.price_default:
                // The default option is not rounded; it shows price exactly as loaded.
                this.activity.priceText.setText(Double.toString(this.activity.price)
                        + this.activity.getString(R.string.yuan));
                this.activity.setBasePrice(this.activity.price);
                break;
            case R.id.price_up:
                this.activity.priceText.setText(
                        Double.toString(AppointmentActivity.roundDecimal(this.activity.price * 1.2, 1, BigDecimal.ROUND_HALF_UP))
                                + this.activity.getString(R.string.yuan));
                // For price 13.7: 13.7 × 1.2 = 16.44, which rounds to 16.4.
                this.activity.setBasePrice(AppointmentActivity.roundDecimal(this.activity.price * 1.2, 1, BigDecimal.ROUND_HALF_UP));
                break;
            default:
                // Any other id leaves the text and the stored base price as they were.
                break;
        }
    }
}
