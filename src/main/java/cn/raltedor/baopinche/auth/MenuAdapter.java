/*
 * Supplies the personal-center menu rows from two parallel arrays: titles, and icon resource ids.
 * Each row's views are recycled through a MenuViewHolder stored as the view tag. The click
 * listener identifies a row by its text through getTitle, so the titles also act as the menu
 * items' identity.
 */
package cn.raltedor.baopinche.auth;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.raltedor.baopinche.R;

class MenuAdapter extends BaseAdapter {
    final PersonalCenterActivity activity;
    LayoutInflater inflater;
    /**
     * titles and icons are parallel: icons must have an entry for every title index, or getView
     * throws.
     */
    private String[] titles;
    private int[] icons;
    private Context context;

    public MenuAdapter(PersonalCenterActivity activity, Context context, String[] titles, int[] icons) {
        this.activity = activity;
        this.titles = titles;
        this.icons = icons;
        this.context = context;
        this.inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public String getTitle(int position){
        return titles[position];
    }

    public int getCount() {
        // A null titles array yields an empty menu rather than an exception.
        return titles != null ? titles.length : 0;
    }

    /**
     * No item object or stable id is provided; row data is reached by position alone.
     */
    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return 0;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        MenuViewHolder holder;

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_paragraph_menu, parent, false);
            holder = new MenuViewHolder(this);
            holder.icon = (ImageView) convertView.findViewById(R.id.list_paragraph_menu_icon);
            holder.title = (TextView) convertView.findViewById(R.id.list_paragraph_menu_title);
            convertView.setTag(holder);
        } else {
            holder = (MenuViewHolder) convertView.getTag();
        }

        holder.icon.setImageResource(icons[position]);
        holder.title.setText(titles[position]);

        return convertView;
    }
}
