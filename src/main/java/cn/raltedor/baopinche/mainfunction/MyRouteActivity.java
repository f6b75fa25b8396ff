/*
 * Lists the rider's routes page by page, with pull-to-refresh and load-more from the BGA refresh
 * layout. Every request goes through loadRoutes, which signs passenerid, page number and a page
 * size of 10 and gives the page number to RouteListHandler together with this activity. onResume
 * and pull-to-refresh reset pageNum to 1 and load page 1, while load-more asks for the current
 * pageNum. finishRefresh ends both the refresh and the load-more states. A SoundPool plays one
 * sound when a refresh starts and another on load-more, and onDestroy releases it.
 */
package cn.raltedor.baopinche.mainfunction;

import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;
import cn.raltedor.baopinche.R;
import cn.raltedor.baopinche.application.Cookies;
import cn.raltedor.baopinche.modul.RouteAdapter;
import cn.raltedor.baopinche.sign.RequestSigner;
import core.http.ApiClient;
import core.ui.LoadingDialog;

import com.loopj.android.http.RequestParams;

import core.ServerUrl.ServerUrlcConstants;

import java.util.HashMap;

public class MyRouteActivity extends FragmentActivity implements AdapterView.OnItemClickListener, BGARefreshLayout.BGARefreshLayoutDelegate {
    private BGARefreshLayout refreshLayout;
    private ListView listView;
    private SoundPool soundPool;
    private int refreshSound, moreSound;
    String pageTag = "log_route";
    private View.OnClickListener clickListener = new MyRouteClickListener(this);
    RouteAdapter adapter;
    LoadingDialog loadingDialog = new LoadingDialog(this);
    /**
     * Page that load-more asks for. It is reset to 1 on resume and on refresh, and
     * RouteListHandler receives the requested page with each call.
     */
    int pageNum = 1;
    private void initView() {
        refreshLayout = (BGARefreshLayout) findViewById(R.id.rl_common_listview);
        refreshLayout.setDelegate(this);
        // The pool allows up to 10 streams at once on the notification stream. The sound ids are
        // kept for the play calls in the refresh callbacks.
        soundPool = new SoundPool(10, AudioManager.STREAM_NOTIFICATION, 5); /*设置音乐*/
        refreshSound = soundPool.load(this, R.raw.dingdong, 1);
        moreSound = soundPool.load(this, R.raw.dingde, 1);
        BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        refreshViewHolder.setLoadingMoreText("加载更多");
        refreshViewHolder.setLoadMoreBackgroundColorRes(R.color.loading_white);
        refreshLayout.setRefreshViewHolder(refreshViewHolder);
        adapter = new RouteAdapter(this);
        listView = (ListView) findViewById(R.id.lv_route_list);
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // Keeps the load-more footer visible so a load-more can be triggered from the end of the
        // list.
        refreshLayout.setIsShowLoadingMoreView(true);
    }
    private void loadRoutes(String accountid,int pageNum,int pageSize){
        HashMap<String, String> params = new HashMap<String, String>();
        // passenerid always comes from Cookies.getUid() at the time of the call.
        params.put("passenerid",Cookies.getUid());
        params.put("pageNum", Integer.toString(pageNum));
        params.put("pageSize",Integer.toString(pageSize));
        params.put("secretId",ServerUrlcConstants.getAndroidSecretId());
        params.put("timeStamp",Long.toString(System.currentTimeMillis()));
        RequestParams requestParams = new RequestParams(params);
        String signature = RequestSigner.sign(ServerUrlcConstants.getMyRouteUrl(), params);
        requestParams.put("signature", signature);
        ApiClient.request(ServerUrlcConstants.getMyRouteUrl(), requestParams, new RouteListHandler(this, pageNum));
    }

    /**
     * Ends both states, because the same handler path serves both refresh and load-more replies.
     */
    final void finishRefresh(){
        refreshLayout.endLoadingMore();
        refreshLayout.endRefreshing();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_route);
        TextView titleText = (TextView) findViewById(R.id.header_title);
        titleText.setText(getString(R.string.log_route));
        titleText.setVisibility(View.VISIBLE);
        findViewById(R.id.back_btn).setOnClickListener(clickListener);
        initView();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        pageNum = 1;
        loadRoutes(Cookies.getUid(),1,10);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Plays the sound loaded in initView at full left and right volume, with no loop and
        // normal rate.
        soundPool.play(refreshSound, 1, 1, 0, 0, 1);
        pageNum = 1;
        loadRoutes(Cookies.getUid(), 1, 10);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        soundPool.play(moreSound, 1, 1, 0, 0, 1);
        loadRoutes(Cookies.getUid(), pageNum, 10);
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the pool and its loaded sounds, which initView created in onCreate.
        soundPool.release();
    }

}
