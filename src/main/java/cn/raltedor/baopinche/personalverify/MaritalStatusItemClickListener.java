/*
 * Turns a tap in the marital status list into a type 6 result and passes it to the popup's
 * callback.
 */
package cn.raltedor.baopinche.personalverify;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

class MaritalStatusItemClickListener implements AdapterView.OnItemClickListener {
    final InfoEditPopupWindow popup;

    MaritalStatusItemClickListener(InfoEditPopupWindow p) {
        popup = p;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        popup.result = new Intent();
        popup.result.putExtra("type", 6);
        // The zero-based row becomes a one-based string, so the third entry in setMode's list
        // sends "3".
        popup.result.putExtra("maritialStatus", Integer.toString(position + 1));
        Log.d("111111111111111111111", "");
        popup.callback.onResult(popup.result);
    }
}
