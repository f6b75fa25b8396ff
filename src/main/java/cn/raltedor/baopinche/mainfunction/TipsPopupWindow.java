/*
 * A full-width popup listing location tips. The constructor inflates search_popup_window, finds
 * poi_list_view, and hands it to initPopup, which attaches TipItemClickListener and sets the size
 * and background. setAdapter swaps the list contents; its adapter field is also what
 * TipItemClickListener reads on a tap.
 */
package cn.raltedor.baopinche.mainfunction;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import cn.raltedor.baopinche.R;

public class TipsPopupWindow extends PopupWindow {

    private FragmentActivity activity;
    private View contentView;
    BaseAdapter adapter;
    private ListView listView;

    /**
     * Field initializers run before the constructor body, so the listener already exists when
     * initPopup attaches it.
     */
    private AdapterView.OnItemClickListener itemClickListener = new TipItemClickListener(this);

    public TipsPopupWindow(FragmentActivity activity) {
        this.activity = activity;

        LayoutInflater inflater = (LayoutInflater) this.activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, because the popup's content has no parent view to attach to.
        contentView = inflater.inflate(R.layout.search_popup_window, null);
        setContentView(contentView);
        listView = (ListView)contentView.findViewById(R.id.poi_list_view);

        initPopup();
    }

    private void initPopup() {
        listView.setOnItemClickListener(this.itemClickListener);
        // Height follows the number of tip rows; width spans the screen.
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.sconstomtochat));
    }

    /**
     * Keeps the adapter field and the list in step. It is used both for a new popup and to refresh
     * an open one.
     */
    public void setAdapter(BaseAdapter adapter) {
        this.adapter = adapter;
        listView.setAdapter(this.adapter);
        this.adapter.notifyDataSetChanged();
    }
}
