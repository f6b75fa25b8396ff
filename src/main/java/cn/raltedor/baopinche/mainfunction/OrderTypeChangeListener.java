/*
 * Switches the order list between its two radio filters, setting orderType 0 for rb_start and 1
 * for rb_end. It then resets pageNum to 1 and calls loadOrders with 1, 15 and the type.
 */
package cn.raltedor.baopinche.mainfunction;

import android.widget.RadioGroup;

import cn.raltedor.baopinche.R;

class OrderTypeChangeListener implements RadioGroup.OnCheckedChangeListener {

    final OrderActivity activity;

    OrderTypeChangeListener(OrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // An id matching neither button leaves orderType unchanged, but the reload below still
        // runs.
        switch (checkedId) {
            case R.id.rb_start: {
                activity.orderType = 0;
                break;
            }
            case R.id.rb_end: {
                activity.orderType = 1;
                break;
            }
        }
        activity.pageNum = 1;
        activity.loadOrders(1,15,activity.orderType);
    }
}
