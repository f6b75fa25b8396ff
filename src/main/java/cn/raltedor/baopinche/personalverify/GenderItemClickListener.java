/*
 * Turns a tap in the gender list into a type 2 result and passes it to the popup's callback.
 */
package cn.raltedor.baopinche.personalverify;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

class GenderItemClickListener implements AdapterView.OnItemClickListener {
    final InfoEditPopupWindow popup;

    GenderItemClickListener(InfoEditPopupWindow p) {
        popup = p;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        popup.result = new Intent();
        popup.result.putExtra("type", 2);
        // The zero-based row position becomes a one-based string, so the first row gives "1" and
        // the second gives "2".
        popup.result.putExtra("gender", Integer.toString(position + 1));
        Log.d("111111111111111111111", "");
        popup.callback.onResult(popup.result);
    }
}
