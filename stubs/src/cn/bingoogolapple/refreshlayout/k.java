// Stand-in for the BGA refresh layout library: the refresh view holder, keeping whether loading more
// is enabled, the loading-more text and a background colour resource.
package cn.bingoogolapple.refreshlayout;

import android.content.Context;

public abstract class k {

    final Context context;
    final boolean loadMoreEnabled;
    String loadingMoreText = "加载中...";
    int colorRes;

    public k(Context context, boolean loadMoreEnabled) {
        this.context = context;
        this.loadMoreEnabled = loadMoreEnabled;
    }

    /** Loading-more text. */
    public void a(String loadingMoreText) {
        this.loadingMoreText = loadingMoreText;
    }

    /** Background colour resource. */
    public void a(int colorRes) {
        this.colorRes = colorRes;
    }
}
