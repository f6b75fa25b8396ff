/*
 * Sends the typed weixin value as a type 4 result when it is not empty, and shows a toast
 * otherwise.
 */
package cn.raltedor.baopinche.personalverify;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;
import cn.raltedor.baopinche.R;

class WeixinConfirmListener implements View.OnClickListener {
    final InfoEditPopupWindow popup;

    WeixinConfirmListener(InfoEditPopupWindow p) {
        popup = p;
    }
    @Override
    public void onClick(View v) {
        String weixin = popup.inputEdit.getText().toString();
        // An empty field sends nothing and leaves the popup open so the user can type a value.
        if (weixin.length() > 0) {
            popup.result = new Intent();
            popup.result.putExtra("type", 4);
            popup.result.putExtra("weixin", weixin);
            popup.callback.onResult(popup.result);
        } else {
            Toast.makeText(popup.context, popup.context.getString(R.string.weixin), Toast.LENGTH_LONG).show();
        }
    }
}
