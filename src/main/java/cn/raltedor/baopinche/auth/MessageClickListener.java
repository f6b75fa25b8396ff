package cn.raltedor.baopinche.auth;

import android.view.View;

import cn.raltedor.baopinche.R;

/**
 * Message screen buttons: close, enter edit mode, and delete the checked messages.
 */
class MessageClickListener implements View.OnClickListener {
    final MessageActivity activity;

    MessageClickListener(MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_right_button: {
                activity.finish();
                break;
            }

            // Entering edit mode is the inverse of what onBackPressed does to leave it.
            case R.id.toolbar_right_button2: {
                activity.editLayout.setVisibility(View.VISIBLE);
                activity.editView.setVisibility(View.GONE);
                activity.editing = true;
                activity.messageAdapter.setEditMode(activity.editing);
                break;
            }

            case R.id.btn_message_delete: {
                activity.markMessage(activity.messageAdapter.getCheckedIds(), 0);
                break;
            }

            case R.id.btn_delete_detail: {
                // 此按钮只在消息详情中删除单条消息，列表中不做处理
                break;
            }
        }
    }
}
