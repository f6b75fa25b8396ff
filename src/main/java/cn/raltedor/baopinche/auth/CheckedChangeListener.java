package cn.raltedor.baopinche.auth;

import android.widget.CompoundButton;

/**
 * The edit bar's read checkbox: every change marks the checked messages read. With none checked
 * nothing is sent.
 */
class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    final MessageActivity activity;

    CheckedChangeListener(MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.markMessage(activity.messageAdapter.getCheckedIds(), 1);
    }
}
