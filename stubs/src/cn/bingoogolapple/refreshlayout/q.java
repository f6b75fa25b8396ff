// Stand-in for the BGA refresh layout library: a second-style refresh view holder.
package cn.bingoogolapple.refreshlayout;

import android.content.Context;

public class q extends k {

    public q(Context context, boolean loadMoreEnabled) {
        super(context, loadMoreEnabled);
    }
}
