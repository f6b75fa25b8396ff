/*
 * Sends the typed nickname as a type 1 result when it is not empty, and shows a toast otherwise.
 */
package cn.raltedor.baopinche.personalverify;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;
import cn.raltedor.baopinche.R;

class NicknameConfirmListener implements View.OnClickListener {
    final InfoEditPopupWindow popup;

    NicknameConfirmListener(InfoEditPopupWindow p) {
        popup = p;
    }
    @Override
    public void onClick(View v) {
        String name = popup.inputEdit.getText().toString();
        // An empty field sends nothing and leaves the popup open. Text made only of spaces has
        // length above zero and is accepted.
        if (name.length() > 0) {
            popup.result = new Intent();
            popup.result.putExtra("type", 1);
            popup.result.putExtra("nickname", name);
            popup.callback.onResult(popup.result);
        } else {
            Toast.makeText(popup.context, popup.context.getString(R.string.nickname), Toast.LENGTH_LONG).show();
        }
    }
}
