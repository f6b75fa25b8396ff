package cn.raltedor.baopinche.modul;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.raltedor.baopinche.R;

import com.amap.api.services.help.Tip;

import java.util.List;

/**
 * Fills a list with search tips. Each list item must be a com.amap.api.services.help.Tip, or
 * getView throws ClassCastException. The list must not be null.
 */
public class TipAdapter extends BaseAdapter
{

	private FragmentActivity context;
	private LayoutInflater inflater;
	private List tips;

	public TipAdapter(FragmentActivity context, List tips)
	{
		this.context = context;
		this.tips = tips;
		// The inflater is looked up once here and reused for every row.
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount()
	{
		return tips.size();
	}

	@Override
	public Object getItem(int position)
	{
		return tips.get(position);
	}

	/**
	 * Every row reports id 0, so item ids can't tell rows apart.
	 */
	@Override
	public long getItemId(int position)
	{
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		TipViewHolder viewHolder;
		// A recycled row without a holder tag is inflated again rather than cast.
		if (convertView == null || convertView.getTag() == null)
		{
			viewHolder = new TipViewHolder(this);
			convertView = inflater.inflate(R.layout.listitem, parent, false);
			viewHolder.nameText = (TextView) convertView.findViewById(R.id.firstLine);
			viewHolder.districtText = (TextView) convertView.findViewById(R.id.secondLine);
			convertView.setTag(viewHolder);
		}
		else
		{
			viewHolder = (TipViewHolder) convertView.getTag();
		}

		Tip tip = (Tip) tips.get(position);
		viewHolder.nameText.setText(tip.getName());
		viewHolder.districtText.setText(tip.getDistrict());
		return convertView;
	}
}
