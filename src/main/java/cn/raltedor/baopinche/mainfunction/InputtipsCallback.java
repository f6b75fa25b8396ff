/*
 * Receives AMap input tips for the text typed in SearchLocationServerActivity and passes them to
 * that screen when rCode is 0; any other code is only logged.
 */
package cn.raltedor.baopinche.mainfunction;

import android.util.Log;

import com.amap.api.services.help.Inputtips;

import java.util.List;

class InputtipsCallback implements Inputtips.InputtipsListener {
    final SearchTextWatcher watcher;
    InputtipsCallback(SearchTextWatcher watcher) {
        this.watcher = watcher;
    }

    @Override
    public void onGetInputtips(List tips, int rCode) {
        if (rCode == 0) {
            // The activity is reached through the watcher that created this callback. On a
            // non-zero code the popup keeps its previous tips.
            SearchLocationServerActivity.callShowTips(watcher.activity, tips);
        } else {
            Log.d("search_onTextChange", Integer.toString(rCode));
        }
    }
}
