/*
 * List adapter that shows candidate car owners for a trip and sends a signed request when one is
 * chosen. getView binds each owner and its route to a recycled row and attaches an
 * OwnerClickListener. That listener calls chooseOwner with the owner id and the route id. The
 * reply goes to FttOrderResponseHandler, which reports through this adapter's LoadingDialog.
 * updateOwners pages data in but does not notify the list.
 */
package cn.raltedor.baopinche.modul;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.raltedor.baopinche.R;
import cn.raltedor.baopinche.application.Cookies;
import cn.raltedor.baopinche.sign.RequestSigner;

import com.loopj.android.http.RequestParams;

import core.ServerUrl.ServerUrlcConstants;
import core.http.ApiClient;
import core.ui.LoadingDialog;
import core.util.DateFormatter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;

public class OwnerAdapter extends BaseAdapter {
	/**
	 * Prefix of the log tags used here and in FttOrderResponseHandler.
	 */
	String logTag="select_owner";
	Context context;
	private ArrayList owners;
	private LayoutInflater inflater;
	/**
	 * Created with the adapter and shared with FttOrderResponseHandler, which shows each result
	 * except success in it.
	 */
	LoadingDialog loadingDialog;
	
	/**
	 * Same rounding as OrderAdapter.round: 0.15 at scale 1 with ROUND_HALF_UP gives 0.2, because
	 * valueOf starts from the double's decimal string.
	 */
	public static double round(double value,int scale,int roundingMode)
	{
		BigDecimal bd =BigDecimal.valueOf(value);
		bd = bd.setScale(scale, roundingMode);
		return bd.doubleValue();
	}
	
//选择意向车主，APP示意车主 
    void chooseOwner(String ownerid,long appointmentId){
		// The signed set holds the passenger id from Cookies, the appointment id, the owner id,
		// the secret id and a millisecond timestamp. The signature is added to requestParams after
		// signing, so it is not itself signed.
		HashMap params = new HashMap();
		params.put("passenerid", Cookies.getUid());
		// The route id that OwnerClickListener passes in is sent as the appointment id.
		params.put("appointmentid", Long.toString(appointmentId));
		params.put("ownerid", ownerid);
		params.put("secretId", ServerUrlcConstants.getAndroidSecretId());
		params.put("timeStamp",Long.toString(System.currentTimeMillis()));
		RequestParams requestParams = new RequestParams(params);
		String signature = RequestSigner.sign(ServerUrlcConstants.getFttOrder(), params);
		requestParams.put("signature", signature);
		ApiClient.request(ServerUrlcConstants.getFttOrder(), requestParams, new FttOrderResponseHandler(this));
    }
    public OwnerAdapter(Context c){
        super();
        context = c;
        loadingDialog = new LoadingDialog(context);
        inflater = (LayoutInflater) c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		owners = new ArrayList();
    }
    /**
     * Page 1 replaces the list and any other page appends, skipping nulls. For example, four
     * owners on page 1 and then three on page 2 leave seven rows.
     */
    public void updateOwners(ArrayList owners,int page){
    	if(this.owners==null){
			this.owners = new ArrayList();
		}
    	if(page==1)this.owners.clear();
    	for(int i=0;i<owners.size();i++){
    		if(owners.get(i)!=null)this.owners.add(owners.get(i));
    	}
    }
	@Override
	public int getCount() {
		return owners.size();
	}
	@Override
	public Object getItem(int position) {
		return owners.get(position);
	}
	@Override
	public long getItemId(int position) {
		return 0;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		OwnerViewHolder Holder;
		// Rows without a holder tag are inflated; tagged rows reuse their cached views.
		if(convertView == null||convertView.getTag()==null){
			Holder = new OwnerViewHolder(this);
			convertView = inflater.inflate(R.layout.item_select_owner, null);
			Holder.nameText = (TextView) convertView.findViewById(R.id.name_fau);
			Holder.avatar = (ImageView) convertView.findViewById(R.id.avatar);
			Holder.successText = (TextView) convertView.findViewById(R.id.success_count);
			Holder.chooseButton = (Button)convertView.findViewById(R.id.choose);
			Holder.priceText = (TextView) convertView.findViewById(R.id.price);
			Holder.startText = (TextView)convertView.findViewById(R.id.addr_departure);
			Holder.endText= (TextView)convertView.findViewById(R.id.addr_destination);
			Holder.timeText= (TextView)convertView.findViewById(R.id.date);
			convertView.setTag(Holder);
		}else{
			Holder = (OwnerViewHolder) convertView.getTag();
		}
		OwnerModel owner = (OwnerModel) owners.get(position);
		
		String nick = owner.getNickName();
		String name = owner.getName();
		String mobile = owner.getMobile();
		int count = owner.getCountSuccess();
		
		// The display name falls back from nickname to name to mobile whenever the earlier one is
		// missing or empty.
		if(nick!=null&&nick.length()!=0)Holder.nameText.setText(nick);
		else if(name!=null&&name.length()!=0)Holder.nameText.setText(name);
		else Holder.nameText.setText(mobile);
		// The success count is placed between a fixed prefix and suffix; a count of 3 shows the
		// number 3 inside that label.
		Holder.successText.setText("成功"+Integer.toString(count)+"次");
		// The owner must carry a route; the date shown is the route's start time.
		RouteModel route = owner.getRoute();
		String start = route.getStartAddress();
		String dest = route.getEndAddress();
		long time = route.getStartTime();
		double price = route.getPrice();
		Log.d("adapter_time", Integer.toString(position)+":"+Long.toString(time));
		String date = DateFormatter.format(time);
		
		// One decimal, rounded half up, with no currency suffix: 35.25 shows as 35.3.
		Holder.priceText.setText(Double.toString(round(price, 1,BigDecimal.ROUND_HALF_UP)));
		Holder.startText.setText(start);
		Holder.endText.setText(dest);
		Holder.timeText.setText(date);
		// A new listener on each bind captures this row's owner and route, so a recycled view
		// never chooses the previous owner.
		Holder.chooseButton.setOnClickListener(new OwnerClickListener(this,owner,route));
		return convertView;
	}
}
