/*
 * List adapter that shows the passenger's orders and turns taps on each row into signed server
 * requests. getView binds each order to a recycled row and attaches small listener classes. These
 * call back into deleteOrder, pieceAgain, showCallDialog, openAppraise or showPassengerDialog. The
 * request methods build the same kind of signed parameter set and hand the reply to a matching
 * response handler. The passenger dialog and currentOrder are shared state: showPassengerDialog
 * sets the order, and the dialog's confirm listener later reads it back to pay.
 */
package cn.raltedor.baopinche.modul;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.raltedor.baopinche.R;
import cn.raltedor.baopinche.application.Cookies;
import cn.raltedor.baopinche.mainfunction.AppraiseActivity;
import cn.raltedor.baopinche.sign.RequestSigner;
import cn.pedant.SweetAlert.SweetAlertDialog;

import com.loopj.android.http.RequestParams;

import core.ServerUrl.ServerUrlcConstants;
import core.http.ApiClient;
import core.util.DateFormatter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;

public class OrderAdapter extends BaseAdapter{
	/**
	 * Prefix of log tags; the response handlers append "success" or "failure" to it.
	 */
	String logTag = "adapter_order";
	/**
	 * Raw list whose elements getView casts to OrderModel, so only OrderModel objects may be
	 * added.
	 */
	private ArrayList orders;
	private LayoutInflater inflater;
	/**
	 * Used by the listeners and response handlers to show toasts and dialogs and to start
	 * activities.
	 */
	Context context;
	private SweetAlertDialog callDialog;
	/**
	 * A single Intent reused by every openAppraise call; each call overwrites its target class and
	 * its "order" extra.
	 */
	Intent intent = new Intent();
	
	/**
	 * Created on the first showPassengerDialog and reused afterwards; PassengerInfoConfirmListener
	 * and PayOrderResponseHandler read it directly.
	 */
	Dialog passengerDialog;
	
	/**
	 * Order whose passenger dialog is open; set by showPassengerDialog and read when the dialog is
	 * confirmed.
	 */
	private OrderModel currentOrder;
	
	public OrderAdapter(Context c){
        super();
        context = c;
        inflater = (LayoutInflater) c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		orders = new ArrayList();
    }
	/**
	 * BigDecimal.valueOf starts from the double's shortest decimal string, so 0.15 at scale 1 with
	 * ROUND_HALF_UP gives 0.2. Starting from the exact binary value, which is just below 0.15, it
	 * would give 0.1.
	 */
	public static double round(double value,int scale,int roundingMode){
		BigDecimal bd = BigDecimal.valueOf(value);
		bd = bd.setScale(scale, roundingMode);
		return bd.doubleValue();
	}
//获取当前订单信息
	final OrderModel getCurrentOrder(){
		return currentOrder;
	}
	/***取消订单
	 */
	void deleteOrder(String id){
		// The signed set holds the order id, the app's secret id and a millisecond timestamp.
		HashMap params =new HashMap();
		params.put("orderid", id);
		params.put("secretId", ServerUrlcConstants.getAndroidSecretId());
		params.put("timeStamp",Long.toString(System.currentTimeMillis()));
		RequestParams requestParams = new RequestParams(params);
		// requestParams was built from the map before signing, so the signature is added only to
		// requestParams and is not itself one of the signed entries.
		String signature = RequestSigner.sign(ServerUrlcConstants.getPassenerDeleteTOrder(), params);
		requestParams.put("signature", signature);
		ApiClient.request(ServerUrlcConstants.getPassenerDeleteTOrder(), requestParams, new CancelOrderResponseHandler(this));
	}
	/**
	 * Same signed request shape as deleteOrder, sent to the piece-again endpoint;
	 * PieceAgainResponseHandler reloads the orders on success.
	 */
	void pieceAgain(String orderid){
		HashMap params =new HashMap();
		params.put("orderid", orderid);
		params.put("secretId", ServerUrlcConstants.getAndroidSecretId());
		params.put("timeStamp",Long.toString(System.currentTimeMillis()));
		RequestParams requestParams = new RequestParams(params);
		String signature = RequestSigner.sign(ServerUrlcConstants.getPieceAgain(), params);
		requestParams.put("signature", signature);
		ApiClient.request(ServerUrlcConstants.getPieceAgain(), requestParams, new PieceAgainResponseHandler(this));
	}
//	#订单支付
	void payOrder(OrderModel order,String name,String id){
		// This endpoint takes the order number under "orderno", while the others use "orderid".
		// The reply goes, with the order, to PayOrderResponseHandler, which opens the payment
		// screen.
		HashMap params =new HashMap();
		params.put("orderno", order.getOrderId());
		params.put("secretId", ServerUrlcConstants.getAndroidSecretId());
		params.put("timeStamp",Long.toString(System.currentTimeMillis()));
		RequestParams requestParams = new RequestParams(params);
		String signature = RequestSigner.sign(ServerUrlcConstants.getPayOrder(), params);
		requestParams.put("signature", signature);
		ApiClient.request(ServerUrlcConstants.getPayOrder(), requestParams, new PayOrderResponseHandler(this, order));
		
	}
	
	/**
	 * Long toast placed at the top centre of the screen, used for server messages and for input
	 * errors in the passenger dialog.
	 */
	final void showToast(String text){
		Toast toast= Toast.makeText(
				context, 
				text, 
				Toast.LENGTH_LONG);
		toast.setGravity(Gravity.TOP|Gravity.CENTER_HORIZONTAL, 0,0);
		toast.show();
	}
//	#拨打电话
	void showCallDialog(final String number){
        // A new dialog is built on each call and kept in callDialog; its confirm button dials the
        // number through CallConfirmListener.
        callDialog = new SweetAlertDialog(context);
        callDialog.setTitleText("是否拨打：")
        .setContentText(number)
        .setConfirmText(context.getString(R.string.call))
        .setCancelText(context.getString(R.string.cancel));
        callDialog.setConfirmClickListener(new CallConfirmListener(this, number));
        callDialog.show();
    }
	void openAppraise(OrderModel order){
		intent.setClass(context, AppraiseActivity.class);
		// Passes the whole order as the "order" extra; putExtra accepts it only because OrderModel
		// is Serializable or Parcelable.
		intent.putExtra("order", order);
		context.startActivity(intent);
	}						
	public void showPassengerDialog(OrderModel order){
		Log.d("Adapter_order_1", "id="+order.getOrderId());
		// Must be set before the dialog is shown, because the confirm listener pays for whatever
		// getCurrentOrder returns.
		setCurrentOrder(order);
		// The dialog and its confirm listener are created only once; later calls just refill the
		// fields and show it again.
		if(passengerDialog == null){
			passengerDialog =new Dialog(context, R.style.Theme_Transparent);
			passengerDialog.setContentView(R.layout.item_dialog_passengerinfo);
			Button confirm = (Button) passengerDialog.findViewById(R.id.btn_comfirm);
			confirm.setOnClickListener(new PassengerInfoConfirmListener(this));
		}
		EditText name = (EditText) passengerDialog.findViewById(R.id.name);
		EditText id = (EditText) passengerDialog.findViewById(R.id.idcard);
		// Prefills the fields with the values saved by an earlier confirm: index 0 is the name and
		// index 1 the ID number.
		if(Cookies.getPassenerIdCardAndNum()!=null){
			name.setText(Cookies.getPassenerIdCardAndNum()[0]);
			id.setText(Cookies.getPassenerIdCardAndNum()[1]);
		}
		passengerDialog.show();
	}
	private void setCurrentOrder(OrderModel order) {
		currentOrder =order;
	}
	/**
	 * Page 1 replaces the list and any other page appends, skipping null entries. For example,
	 * three orders on page 1 and then two on page 2 leave five rows. The list view is not notified
	 * here.
	 */
	public void updateOrders(ArrayList orders,int page){
		if(this.orders==null){
			this.orders = new ArrayList();
		}
    	if(page==1)this.orders.clear();
    	for(int i=0;i<orders.size();i++){
    		if(orders.get(i)!=null)this.orders.add(orders.get(i));
    	}
    }
    @Override
	public int getCount() {
		return orders.size();
	}
	@Override
	public Object getItem(int position) {
		return orders.get(position);
	}
	@Override
	public long getItemId(int position) {
		// The row position doubles as the id.
		return position;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		OrderViewHolder Holder;
		// A recycled row without a holder tag is inflated afresh; otherwise its cached view
		// lookups are reused.
		if(convertView == null||convertView.getTag()==null){
			Holder = new OrderViewHolder(this);
			convertView = inflater.inflate(R.layout.item_order, null);
			Holder.nameText = (TextView) convertView.findViewById(R.id.name_fau);
			Holder.avatar = (ImageView) convertView.findViewById(R.id.avatar);
			Holder.passengerButton = (Button)convertView.findViewById(R.id.detail);
			Holder.cancelButton = (Button)convertView.findViewById(R.id.cancel);
			Holder.pendingLayout = (LinearLayout)convertView.findViewById(R.id.pay_appraise_layout);
			Holder.pieceAgainButton = (Button)convertView.findViewById(R.id.pay);
			Holder.appraiseButton = (Button)convertView.findViewById(R.id.appraise);
			Holder.statusLayout = (LinearLayout)convertView.findViewById(R.id.appraised_cancelled);
			Holder.statusText = (TextView)convertView.findViewById(R.id.status);
			Holder.callButton = (ImageButton)convertView.findViewById(R.id.btn_call);
			Holder.priceText = (TextView) convertView.findViewById(R.id.price);
			Holder.startText = (TextView)convertView.findViewById(R.id.addr_departure);
			Holder.endText= (TextView)convertView.findViewById(R.id.addr_destination);
			Holder.timeText= (TextView)convertView.findViewById(R.id.date);
			convertView.setTag(Holder);
		}else{
			Holder = (OrderViewHolder) convertView.getTag();
		}
		// Owner and route must be non-null.
		OrderModel order = (OrderModel) orders.get(position);
		OwnerModel owner = order.getOwnerModel();
		RouteModel route = order.getRoute();
		int status = order.getStatus();
		//name
		String nick = owner.getNickName();
		String name = owner.getName();
		String mobile = owner.getMobile();
		// The display name falls back from nickname to name to mobile whenever the earlier one is
		// missing or empty.
		if(nick!=null&&nick.length()!=0)Holder.nameText.setText(nick);
		else if(name!=null&&name.length()!=0)Holder.nameText.setText(name);
		else Holder.nameText.setText(mobile);
		//时间，价格，地点
		String start = route.getStartAddress();
		String dest = route.getEndAddress();
		long time = order.getOrderTime();
		double price = route.getPrice();
		String date = DateFormatter.format(time);
		// Shows one decimal, rounded half up, with a currency suffix: a price of 35.25 shows as
		// 35.3 plus the suffix.
		Holder.priceText.setText(Double.toString(round(price, 1,BigDecimal.ROUND_HALF_UP))+"元");
		Holder.startText.setText(start);
		Holder.endText.setText(dest);
		Holder.timeText.setText(date);
		//status
		Holder.pieceAgainButton.setOnClickListener(new PieceAgainClickListener(this, order));
		// Status 0 shows the pending layout and wires the cancel and passenger buttons. Status 1
		// shows either the appraise button or the appraised label. Any other value is shown as
		// cancelled.
		if(status==0){
			// Each branch sets both layouts' visibility, so a recycled row keeps nothing from its
			// previous status.
			Holder.statusLayout.setVisibility(View.GONE);
			Holder.pendingLayout.setVisibility(View.VISIBLE);
			Holder.cancelButton.setOnClickListener(new OrderDeleteClickListener(this, order));
			Holder.passengerButton.setOnClickListener(new PassengerInfoClickListener(this, order));
		}else if(status == 1){
			Holder.statusLayout.setVisibility(View.VISIBLE);
			Holder.pendingLayout.setVisibility(View.GONE);
			Holder.statusText.setVisibility(View.GONE);
			// A passenger appraisal of 1 shows the appraised label in place of the button; any
			// other value shows the button.
			if(order.getPassenerAppraise()==1){
				Holder.appraiseButton.setVisibility(View.GONE);
				Holder.statusText.setVisibility(View.VISIBLE);
				Holder.statusText.setText(context.getString(R.string.appraised));
			}else{
				Holder.appraiseButton.setVisibility(View.VISIBLE);
				Holder.statusText.setVisibility(View.GONE);
				Holder.appraiseButton.setOnClickListener(new AppraiseClickListener(this, order));
			}
		}else{
			Holder.statusLayout.setVisibility(View.VISIBLE);
			Holder.appraiseButton.setVisibility(View.GONE);
			Holder.pendingLayout.setVisibility(View.GONE);
			Holder.statusText.setVisibility(View.VISIBLE);
			Holder.statusText.setText(context.getString(R.string.cancelled));
		}
		// The call button always uses the owner's mobile, even when the row shows the nickname or
		// name.
		Holder.callButton.setOnClickListener(new CallClickListener(this, mobile));
		return convertView;
	}
}
