// Stand-in for the BGA refresh layout library: a vertical LinearLayout around the list given as its
// first child in XML. A drag down while the list is at its top starts refreshing, a drag up while the
// list is at its end starts loading more; the delegate is told and b()/d() end each.
package cn.bingoogolapple.refreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

public class BGARefreshLayout extends LinearLayout {

    /** How far, in pixels, a finger must travel to count as a pull. */
    private static final float PULL_DISTANCE = 50;

    private j delegate;
    private k refreshViewHolder;
    private boolean showLoadingMoreView;
    private boolean refreshing;
    private boolean loadingMore;
    private float downY;

    public BGARefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setDelegate(j delegate) {
        this.delegate = delegate;
    }

    public void setRefreshViewHolder(k refreshViewHolder) {
        this.refreshViewHolder = refreshViewHolder;
    }

    public void setIsShowLoadingMoreView(boolean showLoadingMoreView) {
        this.showLoadingMoreView = showLoadingMoreView;
    }

    /** Ends refreshing. */
    public void b() {
        refreshing = false;
    }

    /** Ends loading more. */
    public void d() {
        loadingMore = false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                float dy = event.getY() - downY;
                View list = getChildAt(0);
                if (delegate != null && list != null && !refreshing && !loadingMore) {
                    if (dy > PULL_DISTANCE && !list.canScrollVertically(-1)) {
                        refreshing = true;
                        delegate.a(this);
                    } else if (dy < -PULL_DISTANCE && !list.canScrollVertically(1) && loadMoreEnabled()) {
                        loadingMore = delegate.b(this);
                    }
                }
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    private boolean loadMoreEnabled() {
        return showLoadingMoreView && (refreshViewHolder == null || refreshViewHolder.loadMoreEnabled);
    }
}
