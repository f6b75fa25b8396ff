// Stand-in for the BGA refresh layout library: the delegate told when a pull starts refreshing (a)
// or loading more (b, true while it loads).
package cn.bingoogolapple.refreshlayout;

public interface j {
    void a(BGARefreshLayout refreshLayout);

    boolean b(BGARefreshLayout refreshLayout);
}
