/*
 * Lists the passenger's appointments in a pull-to-refresh list with load-more. A refresh and every
 * onResume request page 1 and reset currentPage to 1. Load-more requests currentPage. Each request
 * is a signed POST whose reply goes to PieceListHandler along with the page number; stopRefreshing
 * ends both refresh indicators.
 */
package cn.raltedor.baopinche.mainfunction;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.raltedor.baopinche.R;
import cn.raltedor.baopinche.application.Cookies;
import cn.raltedor.baopinche.modul.OwnerAdapter;
import cn.raltedor.baopinche.sign.RequestSigner;

import com.loopj.android.http.RequestParams;

import core.ServerUrl.ServerUrlcConstants;
import core.http.ApiClient;
import core.ui.LoadingDialog;

import java.util.HashMap;
import java.util.Map;

public class PieceScreenActivity extends FragmentActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    String logTag = "log_piece_screen";

    private ListView listView;
    OwnerAdapter adapter;
    private BGARefreshLayout refreshLayout;
    /**
     * Set in onCreate so other code can reach the screen that is currently open.
     */
    public static PieceScreenActivity instance;
    private View.OnClickListener clickListener = new PieceScreenClickListener(this);
    LoadingDialog dialog = new LoadingDialog(this);
    /**
     * The page that load-more requests next; refresh and onResume set it back to 1.
     */
    int currentPage = 1;

    private void initViews() {
        refreshLayout = (BGARefreshLayout)findViewById(R.id.piece_refresh_layout);
        refreshLayout.setDelegate(this);
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        refreshLayout.setRefreshViewHolder(refreshViewHolder);

        this.adapter = new OwnerAdapter(this);
        listView = (ListView)findViewById(R.id.piece_list_view);
        listView.setAdapter(this.adapter);
        // The adapter starts out with no data loaded by this screen; rows arrive through the
        // request replies.
        this.adapter.notifyDataSetChanged();

        refreshLayout.setIsShowLoadingMoreView(true);
    }

    private void requestAppointments(String passerid, int pageNum, int pageSize) {
        Map<String, String> map = new HashMap<String, String>();
        // The passenger id is read from Cookies.getUid().
        map.put("passenerid", Cookies.getUid());
        map.put("pageNum", Integer.toString(pageNum));
        map.put("pageSize", Integer.toString(pageSize));

        map.put("secretId", ServerUrlcConstants.getAndroidSecretId());

        // The millisecond timestamp and secretId are part of the signed map, so each request
        // carries a fresh signature.
        map.put("timeStamp", Long.toString(System.currentTimeMillis()));

        RequestParams params = new RequestParams(map);
        String url = ServerUrlcConstants.getAppointmentByPassenerId();

        // Signed over the URL and the full map; the signature is then added to params only.
        String signature = RequestSigner.sign(url, map);
        params.put("signature", signature);

        // The handler gets the page number, so a reply can be told apart as a first page or a
        // later page.
        ApiClient.post(url, params, new PieceListHandler(this, pageNum));
    }

    /**
     * Ends both the load-more and the refresh indicator, so it works whichever gesture started the
     * request.
     */
    final void stopRefreshing() {
        refreshLayout.endLoadingMore();
        refreshLayout.endRefreshing();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        currentPage = 1;
        requestAppointments(Cookies.getUid(), 1, 10);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        requestAppointments(Cookies.getUid(), currentPage, 10);
        // Returning true keeps the load-more view running until stopRefreshing is called.
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.piece_screen);

        TextView pageTitle = (TextView)findViewById(R.id.content_title);
        pageTitle.setText(this.getString(R.string.piece_screen));
        pageTitle.setVisibility(View.VISIBLE);

        // Published before the views are built and any request is sent.
        instance = this;

        TextView returnHomeText = (TextView)findViewById(R.id.content_return_home);
        returnHomeText.setOnClickListener(clickListener);

        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so the first page is loaded on each return to
        // the screen, including the first.
        currentPage = 1;
        requestAppointments(Cookies.getUid(), 1, 10);
    }
}
