package cn.raltedor.baopinche.auth;

import android.view.View;

import cn.raltedor.baopinche.modul.ModelChildMessage;

/**
 * The detail popup's delete button: deletes the message it was bound with and closes the popup.
 */
class DetailButtonListener implements View.OnClickListener {
    final MessageActivity activity;
    final ModelChildMessage message;

    DetailButtonListener(MessageActivity activity, ModelChildMessage message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        activity.markMessage(message.getMessageId(), 0);
        activity.detailPopup.dismiss();
    }
}
