/*
 * Backs a route list view with an in-memory list of route records, filled page by page through
 * addRoutes. getView turns each record into a row showing the start address, the end address, the
 * formatted start time and a localized state label. Rows are recycled through a RouteViewHolder
 * kept as the row view's tag, so the four TextView lookups happen once per inflated row.
 */
package cn.raltedor.baopinche.modul;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.raltedor.baopinche.R;

import core.util.DateFormatter;

import java.util.ArrayList;

public class RouteAdapter extends BaseAdapter {
	private Context context;
	private ArrayList routes;
	private LayoutInflater inflater;
	public RouteAdapter(Context context){
		this.context=context;
		inflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		routes=new ArrayList();
	}
	/**
	 * Page 1 replaces the current contents and any other page index appends; null entries are
	 * skipped. For example, page 1 with [a, null, b] leaves [a, b], and a following page 2 with
	 * [c] gives [a, b, c].
	 */
	public void addRoutes(ArrayList list,int pageIndex){
		if(routes==null){
			routes=new ArrayList();
		}
		if(pageIndex==1){
			routes.clear();
		}
		for(int i=0;i<list.size();i++){
			if(list.get(i)!=null)
			routes.add(list.get(i));
		}
	}
	@Override
	public int getCount() {
		return routes.size();
	}

	@Override
	public Object getItem(int position) {
		return routes.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so row ids cannot tell items apart.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RouteViewHolder holder;
		// A recycled view without a tag is treated like a fresh one: a new row is inflated and its
		// holder is attached as the tag.
		if(convertView==null||convertView.getTag()==null){
			holder=new RouteViewHolder(this);
			convertView=inflater.inflate(R.layout.listview_item_route, null);
			holder.startText=(TextView)convertView.findViewById(R.id.start_text);
			holder.endText=(TextView)convertView.findViewById(R.id.end_text);
			holder.timeText=(TextView)convertView.findViewById(R.id.time_text);
			holder.stateText=(TextView)convertView.findViewById(R.id.route_state);
			convertView.setTag(holder);
		}else{
			holder=(RouteViewHolder)convertView.getTag();
		}
		// Every stored item must be a RouteModel, or this cast throws.
		RouteModel route=(RouteModel)routes.get(position);
		String startPlace=route.getStartAddress();
		String endPlace=route.getEndAddress();
		int state=route.getState();
		long time=route.getStartTime();
		Log.d("adapter_time",Integer.toString(position)+":"+Long.toString(time));
		String timeString=DateFormatter.formatTime(time);
		holder.startText.setText(startPlace);
		holder.endText.setText(endPlace);
		holder.timeText.setText(timeString);
		// State codes 0 to 4 choose a label; any other value leaves whatever text the recycled
		// row's state view already had.
		if(state==0){
			//unsend
			holder.stateText.setText(context.getString(R.string.route_state_unsend));
		}else if(state==1){
			//unaccept
			holder.stateText.setText(context.getString(R.string.route_state_unaccept));
		}else if(state==2){
			//accepted
			holder.stateText.setText(context.getString(R.string.route_state_accept));
		}else if(state==3){
			//ended
			holder.stateText.setText(context.getString(R.string.route_state_end));
		}else if(state==4){
			//canceled
			holder.stateText.setText(context.getString(R.string.route_state_cancel));
		}
		
		return convertView;
	}

}
