// Stand-in for the AMap search SDK's input-tips web service: answers, on the main looper, with a tip
// for each shipped place (com.amap.api.services.core.Places) whose name holds the keyword.
package com.amap.api.services.help;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.Places;

import java.util.ArrayList;
import java.util.List;

/**
 * Tips come from a substring match on the fixed place names, with the city ignored and no network
 * call, while AMap's Inputtips queries its web service by keyword and city.
 */
public class Inputtips {

    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tips, int code);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final InputtipsListener listener;

    public Inputtips(Context context, InputtipsListener listener) {
        this.listener = listener;
    }

    public void requestInputtips(String keyword, String city) throws AMapException {
        final List<Tip> tips = new ArrayList<Tip>();
        for (Places.Place place : Places.ALL) {
            if (place.name.contains(keyword)) {
                Tip tip = new Tip();
                tip.setName(place.name);
                tip.district = place.district;
                tip.setPostion(new LatLonPoint(place.latitude, place.longitude));
                tips.add(tip);
            }
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onGetInputtips(tips, 0);
            }
        });
    }
}
