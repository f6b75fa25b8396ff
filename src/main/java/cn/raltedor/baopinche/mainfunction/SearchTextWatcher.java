/*
 * Asks AMap for input tips whenever characters are inserted into the search field. Each request
 * gets its own InputtipsCallback, which hands the reply back to the activity.
 */
package cn.raltedor.baopinche.mainfunction;

import android.text.Editable;
import android.text.TextWatcher;

import com.amap.api.services.help.Inputtips;

class SearchTextWatcher implements TextWatcher {

    final SearchLocationServerActivity activity;

    SearchTextWatcher(SearchLocationServerActivity activity) {
        this.activity= activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // count is the number of characters just inserted: typing one character gives 1, and a
        // pure deletion gives 0 and sends no request, so the shown tips stay.
        if (count != 0) {
            String keyword = s.toString().trim();
            // A fresh Inputtips and callback are built for each change.
            Inputtips inputTips = new Inputtips(activity, new InputtipsCallback(this));
            try {
                inputTips.requestInputtips(keyword, "");
            } catch (Exception e) {
                // A failed request is only printed, and the tips already shown stay.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
