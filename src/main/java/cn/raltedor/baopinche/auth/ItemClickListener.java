package cn.raltedor.baopinche.auth;

import android.view.View;
import android.widget.AdapterView;

/**
 * Opens the detail of a tapped message; in edit mode a tap does nothing.
 */
class ItemClickListener implements AdapterView.OnItemClickListener {
    final MessageActivity activity;

    ItemClickListener(MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (!activity.editing) {
            activity.showMessageDetail(activity.messageAdapter.getMessage(position));
        }
    }
}
