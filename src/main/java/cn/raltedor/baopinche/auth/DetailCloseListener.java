/*
 * Holds the MessageActivity it was built with, and a click only dismisses that activity's
 * detailPopup, leaving the shown message unchanged.
 */
package cn.raltedor.baopinche.auth;

import android.view.View;

/**
 * Closes the message detail popup.
 */
class DetailCloseListener implements View.OnClickListener {
    final MessageActivity activity;

    DetailCloseListener(MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.detailPopup.dismiss();
    }
}
