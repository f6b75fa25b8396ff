/*
 * Lists the rider's orders, 15 per page and filtered by orderType, with pull-to-refresh and
 * load-more. loadOrders signs passenerid, page, page size, type, secretId and timeStamp and hands
 * the reply, together with the requested page, to OrderListHandler. onResume, pull-to-refresh and
 * refreshOrders all reset pageNum to 1 and fetch page 1, while load-more asks for the current
 * pageNum. onCreate stores this activity in the static instance field, so other classes can call
 * refreshOrders on it.
 */
package cn.raltedor.baopinche.mainfunction;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.raltedor.baopinche.R;
import cn.raltedor.baopinche.application.Cookies;
import cn.raltedor.baopinche.modul.OrderAdapter;
import cn.raltedor.baopinche.sign.RequestSigner;
import core.http.ApiClient;
import core.ui.LoadingDialog;

import com.loopj.android.http.RequestParams;

import core.ServerUrl.ServerUrlcConstants;

import java.util.HashMap;

public class OrderActivity extends Activity implements BGARefreshLayout.BGARefreshLayoutDelegate {
    private BGARefreshLayout refreshLayout;
    private ListView listView;
    /**
     * Order filter sent as type with every request. It starts at 0, and OrderTypeChangeListener
     * receives this activity.
     */
    int orderType = 0;
    String pageTag = "order_page";
    LoadingDialog loadingDialog = new LoadingDialog(this);
    OrderAdapter adapter;
    int pageNum = 1;

    /**
     * Set in onCreate. It holds the most recently created OrderActivity.
     */
    public static OrderActivity instance;

    private RadioGroup.OnCheckedChangeListener checkedListener = new OrderTypeChangeListener(this);
    private View.OnClickListener clickListener = new OrderClickListener(this);
    final void loadOrders(int pageNum,int pageSize,int orderType){
        HashMap<String, String> params = new HashMap<>();
        params.put("passenerid",Cookies.getUid());
        params.put("pageNum", Integer.toString(pageNum));
        Log.d("order_data_page",Integer.toString(pageNum));
        params.put("pageSize", Integer.toString(pageSize));
        params.put("type", Integer.toString(orderType));
        params.put("secretId",ServerUrlcConstants.getAndroidSecretId());
        params.put("timeStamp",Long.toString(System.currentTimeMillis()));
        RequestParams requestParams = new RequestParams(params);
        // Signs the URL and the map before the signature is added to requestParams, so the
        // signature is not part of its own input.
        String signature = RequestSigner.sign(ServerUrlcConstants.getTOrderByPassenerId(), params);
        requestParams.put("signature", signature);
        ApiClient.request(ServerUrlcConstants.getTOrderByPassenerId(), requestParams, new OrderListHandler(this, pageNum));
    }
    private void initView() {
        refreshLayout = (BGARefreshLayout) findViewById(R.id.rl_common_listview);
        refreshLayout.setDelegate(this);
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        refreshLayout.setRefreshViewHolder(refreshViewHolder);
        adapter = new OrderAdapter(this);
        listView = (ListView) findViewById(R.id.lv_order_list);
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // Keeps the load-more footer visible so a load-more can be triggered from the end of the
        // list.
        refreshLayout.setIsShowLoadingMoreView(true);
    }

    /**
     * Ends both refresh states, because one handler path serves both refresh and load-more
     * replies.
     */
    final void finishRefresh(){
        refreshLayout.endLoadingMore();
        refreshLayout.endRefreshing();
    }
    /**
     * Reloads page 1 of 15 with the current filter. Like onResume, it resets pageNum.
     */
    public void refreshOrders(){
        pageNum = 1;
        loadOrders(1, 15, orderType);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order);
        instance = this;
        TextView titleText = (TextView) findViewById(R.id.header_title);
        titleText.setText(getString(R.string.order));
        titleText.setVisibility(View.VISIBLE);
        findViewById(R.id.back_btn).setOnClickListener(clickListener);
        ((RadioGroup) findViewById(R.id.order_type)).setOnCheckedChangeListener(checkedListener);
        initView();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        pageNum = 1;
        loadOrders(1, 15, orderType);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning true keeps the load-more view active until finishRefresh calls endLoadingMore.
        loadOrders(pageNum, 15, orderType);
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        pageNum = 1;
        loadOrders(1, 15, orderType);
    }
}
