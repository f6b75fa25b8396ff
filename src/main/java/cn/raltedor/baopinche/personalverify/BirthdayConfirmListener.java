/*
 * Builds a type 3 birthday result from the three wheels of InfoEditPopupWindow and hands it to the
 * popup's callback.
 */
package cn.raltedor.baopinche.personalverify;

import android.content.Intent;
import android.view.View;

import java.util.Calendar;

class BirthdayConfirmListener implements View.OnClickListener {
    final InfoEditPopupWindow popup;

    BirthdayConfirmListener(InfoEditPopupWindow p) {
        popup = p;
    }
    @Override
    public void onClick(View v) {
        // The display text joins the wheel labels without zero padding, for example "1985-2-14".
        String timeString = popup.yearWheel.getSelectedText() + "-"
                + popup.monthWheel.getSelectedText() + "-"
                + popup.dayWheel.getSelectedText();
        Calendar calendar = Calendar.getInstance();
        // Year index 25 gives 1985, month index 1 is Calendar's zero-based February, and day index
        // 13 gives the 14th. The hour, minute and second keep the current time.
        calendar.set(Calendar.YEAR, 1960 + popup.yearWheel.getSelected());
        calendar.set(Calendar.MONTH, popup.monthWheel.getSelected());
        calendar.set(Calendar.DAY_OF_MONTH, popup.dayWheel.getSelected() + 1);
        long millis = calendar.getTimeInMillis();

        popup.result = new Intent();
        popup.result.putExtra("type", 3);
        popup.result.putExtra("timeString", timeString);
        popup.result.putExtra("birthday", millis);
        popup.callback.onResult(popup.result);
    }
}
