// Stand-in for the AMap search SDK's geocoding web service: a reverse geocode answers, on the main
// looper, with the address of the nearest of the shipped places (com.amap.api.services.core.Places).
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.Places;

/**
 * A reverse geocode here never reaches a server. It picks the nearest fixed place by a
 * longitude-scaled flat distance and ignores the radius and coordinate type, while AMap's
 * GeocodeSearch queries its web service.
 */
public class GeocodeSearch {

    /** Coordinates in the map's own system. */
    public static final String AMAP = "autonavi";

    public interface OnGeocodeSearchListener {
        void onGeocodeSearched(GeocodeResult result, int code);

        void onRegeocodeSearched(RegeocodeResult result, int code);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(RegeocodeQuery query) {
        double lat = query.point.getLatitude();
        double lon = query.point.getLongitude();
        double scale = Math.cos(Math.toRadians(lat));
        Places.Place nearest = null;
        double best = Double.MAX_VALUE;
        for (Places.Place place : Places.ALL) {
            double dLat = place.latitude - lat;
            double dLon = (place.longitude - lon) * scale;
            double d = dLat * dLat + dLon * dLon;
            if (d < best) {
                best = d;
                nearest = place;
            }
        }
        final RegeocodeResult result = new RegeocodeResult(
                new RegeocodeAddress(nearest.district + nearest.name));
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onRegeocodeSearched(result, 0);
                }
            }
        });
    }
}
