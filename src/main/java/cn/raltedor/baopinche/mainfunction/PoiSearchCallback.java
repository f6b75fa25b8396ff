/*
 * Receives AMap POI search results for SearchLocationServerActivity. A result is stored on the
 * activity only when rCode is 0 and its query equals the activity's current query.
 */
package cn.raltedor.baopinche.mainfunction;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.SuggestionCity;
import com.amap.api.services.poisearch.PoiItemDetail;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;

import java.util.List;

class PoiSearchCallback implements PoiSearch.OnPoiSearchListener {

    final SearchLocationServerActivity activity;

    PoiSearchCallback(SearchLocationServerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int rCode) {
        if (rCode == 0) {
            if (poiResult != null && poiResult.getQuery() != null) {// 搜索poi的结果
                // Comparing with activity.query drops replies that belong to an earlier search.
                if (poiResult.getQuery().equals(this.activity.query)) {// 是否是同一条
                    this.activity.poiResult = poiResult;
                    // 取得搜索到的poiitems
                    List<PoiItem> poiItems = this.activity.poiResult.getPois();
                    List<SuggestionCity> suggestionCities = this.activity.poiResult.getSearchSuggestionCitys();// 当搜索不到poiitem数据时，会有一些搜索关键字的建议
                    if (poiItems != null && poiItems.size() > 0) {

                    }
                }
            }
        }
    }

    @Override
    public void onPoiItemDetailSearched(PoiItemDetail poiItemDetail, int rCode) {

    }
}
