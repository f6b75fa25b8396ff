// Stand-in for the AMap search SDK's POI search: only the query type and the listener the app names.
package com.amap.api.services.poisearch;

public class PoiSearch {

    public static class Query {
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int code);

        void onPoiItemDetailSearched(PoiItemDetail detail, int code);
    }
}
