/*
 * Shows the user's messages in a pull-to-refresh list with paging, a full-screen detail popup and
 * an edit mode for deleting or marking messages. Every server call builds a parameter map, signs
 * it with RequestSigner and posts it through ApiClient; MessageListHandler and MarkMessageHandler
 * take the replies. Separate listener classes receive this activity and drive edit mode and the
 * popup through its package-private fields. Pull-down resets pageNum to 1 and load-more adds one,
 * while editing is true neither gesture loads anything, and onResume reloads the first page unless
 * editing.
 */
package cn.raltedor.baopinche.auth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout.BGARefreshLayoutDelegate;
import cn.pedant.SweetAlert.SweetAlertDialog;
import cn.raltedor.baopinche.R;
import cn.raltedor.baopinche.application.Cookies;
import cn.raltedor.baopinche.modul.ModelChildMessage;
import cn.raltedor.baopinche.sign.RequestSigner;

import com.loopj.android.http.RequestParams;

import core.ServerUrl.ServerUrlcConstants;
import core.http.ApiClient;
import core.ui.LoadingDialog;
import core.util.DateFormatter;

import java.util.HashMap;

public class MessageActivity extends Activity implements BGARefreshLayoutDelegate {

    private ListView listView;
    private BGARefreshLayout refreshLayout;
    private View.OnClickListener clickListener = new MessageClickListener(this);

    String logTag = "message";
    /**
     * 1-based index of the last requested page; it is not rolled back when a request fails, so a
     * failed load-more still advances it.
     */
    int pageNum = 1;

    MessageListAdapter messageAdapter;
    TextView editView;
    PopupWindow detailPopup;
    LinearLayout editLayout;

    /**
     * While true, pull-down and load-more are ended at once and onResume skips reloading;
     * onBackPressed sets it false and passes that to the adapter.
     */
    boolean editing = false;

    LoadingDialog alertHelper = new LoadingDialog(MessageActivity.this);

    /**
     * listView must already be found, so onCreate assigns it before calling this.
     */
    private void initViews(){
        listView.setOnItemClickListener(new ItemClickListener(this));

        //设置refreshlayout
        refreshLayout = (BGARefreshLayout)findViewById(R.id.refreshlayout);

        refreshLayout.setDelegate(this);

        //设置下拉刷新和上啦加载更多的风格
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, true);

        refreshLayout.setRefreshViewHolder(refreshViewHolder);

        //设置正文监理加载更多是否显示加载更多控件
        refreshLayout.setIsShowLoadingMoreView(true);

        messageAdapter = new MessageListAdapter(MessageActivity.this, MessageActivity.this);
        listView.setAdapter(messageAdapter);
    }

    /**
     * type is always sent as 3 here; every value is turned into a string because the same map is
     * both signed and sent.
     */
    void loadMessages(int pageNumber, int pageSize){

        HashMap paramsMap = new HashMap();
        paramsMap.put("userId", Cookies.getUid());
        paramsMap.put("type", Integer.toString(3));
        paramsMap.put("pageNum", Integer.toString(pageNumber));
        paramsMap.put("pageSize", Integer.toString(pageSize));
        paramsMap.put("timeStamp", Long.toString(System.currentTimeMillis()));
        paramsMap.put("secretId", ServerUrlcConstants.getAndroidSecretId());

        RequestParams params = new RequestParams(paramsMap);
        try {
            String signValue = RequestSigner.sign(ServerUrlcConstants.getMessageUrl(), paramsMap);
            params.put("signature", signValue);

            ApiClient.request(ServerUrlcConstants.getMessageUrl(),
                    params, new MessageListHandler(this));
        } catch (Exception e) {
            // On a failure while building or sending, both spinners are stopped so the list does
            // not stay busy.
            stopRefreshing();
            alertHelper.show("", getString(R.string.net_error), SweetAlertDialog.ERROR_TYPE);
        }
    }

    /**
     * The popup is built on first use and reused; each call refills its title, sender, time and
     * content and then marks the shown message as read with action 1.
     */
    void showMessageDetail(ModelChildMessage message){
        // 一个自定义的布局，作为显示的内容
        if(detailPopup == null){
            detailPopup = new PopupWindow();
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View contentView = inflater.inflate(R.layout.message_detail, null);
            detailPopup.setContentView(contentView);
            detailPopup.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
            detailPopup.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
            detailPopup.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_message_popup_background));
            TextView closeView = (TextView)detailPopup.getContentView().findViewById(R.id.toolbar_right_button);
            closeView.setVisibility(View.VISIBLE);
            closeView.setOnClickListener(new DetailCloseListener(MessageActivity.this));
            //设置删除按钮控件
            LinearLayout deleteLayout = (LinearLayout)detailPopup.getContentView().findViewById(R.id.message_top);
            deleteLayout.setVisibility(View.VISIBLE);

            ImageButton btnMessageDelete = (ImageButton)detailPopup.getContentView().findViewById(R.id.btn_message_delete);
            // Inside the popup the list-level delete button and read checkbox are hidden, while
            // the message_top bar itself stays visible.
            btnMessageDelete.setVisibility(View.GONE);
            //设置是否标为已读的控件
            CheckBox ckbMessageRead = (CheckBox)detailPopup.getContentView().findViewById(R.id.ckb_message_read);
            ckbMessageRead.setVisibility(View.GONE);
        }

        ImageButton deleteDetail = (ImageButton)detailPopup.getContentView().findViewById(R.id.btn_delete_detail);
        deleteDetail.setVisibility(View.VISIBLE);
        // A new listener is set on every call, so the delete button acts on the message now shown
        // rather than the one shown first.
        deleteDetail.setOnClickListener(new DetailButtonListener(MessageActivity.this, message));

        //需要根据不同的信息进行修改的地方
        TextView topTitle = (TextView)detailPopup.getContentView().findViewById(R.id.toolbar_title);
        topTitle.setVisibility(View.VISIBLE);
        topTitle.setText(message.getMessageTitle());
        TextView senderName = (TextView)detailPopup.getContentView().findViewById(R.id.tv_sender);
        senderName.setText(getString(R.string.sender)+":"+message.getSender());
        TextView messageTime = (TextView)detailPopup.getContentView().findViewById(R.id.detail_time);
        messageTime.setText(DateFormatter.formatTime(message.getMessageSendTime() ));
        TextView messageContent = (TextView)detailPopup.getContentView().findViewById(R.id.tv_message);
        messageContent.setText(message.getContent());

        detailPopup.showAtLocation(listView, Gravity.CENTER, 0, 0);
        markMessage(message.getMessageId(), 1);
    }

    // action 为 0 时删除消息，否则标记为已读
    void markMessage(String messageIds, int action) {
        // Null or empty ids return without a request; the id string is sent unchanged under
        // messageIds.
        if (messageIds==null || messageIds.length()==0) {
            return;
        }

        HashMap paramsMap = new HashMap();
        paramsMap.put("messageIds", messageIds);
        paramsMap.put("timeStamp", Long.toString(System.currentTimeMillis()));
        paramsMap.put("secretId", ServerUrlcConstants.getAndroidSecretId());

        RequestParams params = new RequestParams(paramsMap);
        try {
            String signValue;
            String url;
            if (action == 0) {
                url = ServerUrlcConstants.getDeleteMessageUrl();
            } else {
                url = ServerUrlcConstants.getReadMessageUrl();
            }
            // The URL is part of what gets signed, so it has to be chosen before this line.
            signValue = RequestSigner.sign(url, paramsMap);
            params.put("signature", signValue);

            ApiClient.request(url, params, new MarkMessageHandler(this));
        } catch (Exception e) {
            alertHelper.show("", getString(R.string.net_error), SweetAlertDialog.ERROR_TYPE);
        }
    }


    /**
     * Ends both the pull-down and the load-more state, since either one may be active.
     */
    final void stopRefreshing() {
        //停止刷新
        refreshLayout.endRefreshing();
        refreshLayout.endLoadingMore();
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // In edit mode a pull-down is ended at once and the list being edited is not reloaded.
        if(editing){
            stopRefreshing();
        }else{
            pageNum = 1;
            loadMessages(pageNum, 20);
        }
    }
    /**
     * 上拉加载更多
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells the refresh layout that no loading starts; true leaves it loading
        // until stopRefreshing ends it.
        if(editing){
            stopRefreshing();
            return false;
        }else{
            // Page size is 20 in every call; e.g. after a pull-down and two load-mores pageNum is
            // 3.
            pageNum ++;
            loadMessages(pageNum, 20);
            return true;
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes things in order: the detail popup first, then edit mode, and only after that
        // the activity.
        if(detailPopup != null && detailPopup.isShowing()){
            detailPopup.dismiss();
        }else{
            if(editLayout.isShown()){
                editLayout.setVisibility(View.GONE);
                editView.setVisibility(View.VISIBLE);
                editing = false;
                messageAdapter.setEditMode(editing);
            }else{
                finish();
                super.onBackPressed();
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);

        TextView topTitle = (TextView)findViewById(R.id.toolbar_title);
        topTitle.setVisibility(View.VISIBLE);
        topTitle.setText(getString(R.string.main_title));
        TextView closeView = (TextView)findViewById(R.id.toolbar_right_button);
        closeView.setVisibility(View.VISIBLE);
        closeView.setOnClickListener(clickListener);
        editView = (TextView)findViewById(R.id.toolbar_right_button2);
        editView.setBackgroundResource(R.drawable.bg_toolbar_txt_button);
        editView.setVisibility(View.VISIBLE);
        editView.setOnClickListener(clickListener);
        editLayout = (LinearLayout)findViewById(R.id.message_top);

        listView = (ListView)findViewById(R.id.listView);

        // These controls sit in the message_top bar; they share the toolbar's click listener,
        // while the checkbox gets its own.
        ImageButton btnMessageDelete = (ImageButton)findViewById(R.id.btn_message_delete);
        ImageButton btnDeleteDetail = (ImageButton)findViewById(R.id.btn_delete_detail);
        CheckBox ckbMessageRead = (CheckBox)findViewById(R.id.ckb_message_read);

        btnMessageDelete.setOnClickListener(clickListener);
        btnDeleteDetail.setOnClickListener(clickListener);
        ckbMessageRead.setOnCheckedChangeListener(new CheckedChangeListener(MessageActivity.this));
        // Called last, since it needs listView and hands this activity to the adapter and the item
        // listener.
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skipped while editing, for the same reason pull-down is blocked in edit mode.
        if(!editing){
            pageNum=1;
            loadMessages(pageNum, 20);
        }
    }
}
