// Stand-in for the BGA refresh layout library: the normal-style refresh view holder.
package cn.bingoogolapple.refreshlayout;

import android.content.Context;

public class a extends k {

    public a(Context context, boolean loadMoreEnabled) {
        super(context, loadMoreEnabled);
    }
}
