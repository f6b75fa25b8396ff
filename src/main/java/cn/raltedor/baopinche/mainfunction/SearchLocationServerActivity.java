/*
 * Lets the user pick a location by typing. As the text changes, SearchTextWatcher asks AMap for
 * input tips, InputtipsCallback passes them to showTips, and they appear in a TipsPopupWindow
 * below the search container. A tapped tip goes through TipItemClickListener to selectTip, which
 * returns it with RESULT_OK under "locationTip". The static instance is how TipItemClickListener
 * finds this screen. The three radio buttons are kept mutually exclusive by hand in
 * updateRadioChecks.
 */
package cn.raltedor.baopinche.mainfunction;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.raltedor.baopinche.R;
import cn.raltedor.baopinche.modul.TipAdapter;

import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;

import java.util.List;

public class SearchLocationServerActivity extends FragmentActivity {

    /**
     * Created with the fields and attached to searchEditText in onCreate.
     */
    private TextWatcher textWatcher = new SearchTextWatcher(this);

    private RelativeLayout containerLayout;
    public EditText searchEditText;
    private RadioButton historyRadio;
    private RadioButton currentRadio;
    private RadioButton allRadio;

    private TipAdapter tipAdapter;
    private TipsPopupWindow tipsPopup;

    private View.OnClickListener clickListener = new SearchLocationClickListener(this);

    private int selectedId = 0;

    /**
     * Written and compared by PoiSearchCallback, which keeps a result only if its query equals
     * this query.
     */
    PoiResult poiResult;
    PoiSearch.Query query;

    /**
     * 搜索的回调用
     */
    private PoiSearch.OnPoiSearchListener poiSearchListener = new PoiSearchCallback(this);

    /**
     * Holds the last created screen; TipItemClickListener reads it through getInstance, so
     * onCreate must have run before any tip is tapped.
     */
    public static SearchLocationServerActivity instance;

    public static SearchLocationServerActivity getInstance() {
        return instance;
    }

    /**
     * Unchecks the two radios other than checkedId; the clicked radio's own state is left to the
     * button. Ids that are not one of the three radios change nothing.
     */
    private void updateRadioChecks(int checkedId) {
        switch(checkedId) {
            case R.id.start_history:
                this.currentRadio.setChecked(false);
                this.allRadio.setChecked(false);
                break;
            case R.id.start_current:
                this.historyRadio.setChecked(false);
                this.allRadio.setChecked(false);
                break;
            case R.id.start_history_current:
                this.historyRadio.setChecked(false);
                this.currentRadio.setChecked(false);
                break;
        }
    }

    // Lets the click listener keep only one radio button checked.
    static void callUpdateRadioChecks(SearchLocationServerActivity activity, int checkedId) {
        activity.updateRadioChecks(checkedId);
    }

    // Lets the input tips callback show the received tips.
    static void callShowTips(SearchLocationServerActivity activity, List tips) {
        activity.showTips(tips);
    }

    /**
     * Each call builds a new adapter. An open popup just gets the new adapter; otherwise a new
     * popup is created and shown below containerLayout.
     */
    private void showTips(List tips) {
        this.tipAdapter = new TipAdapter(this, tips);
        if (this.tipsPopup != null && this.tipsPopup.isShowing()) {
            this.tipsPopup.setAdapter(this.tipAdapter);
        } else {
            this.tipsPopup = new TipsPopupWindow(this);
            // Lets the popup stay usable while the soft keyboard is up for typing.
            this.tipsPopup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            this.tipsPopup.setAdapter(tipAdapter);
            this.tipsPopup.showAsDropDown(containerLayout);
        }
    }

    /**
     * Selection takes two steps. For example, with "Lib" typed, tapping "Library" only puts
     * "Library" into the field, which fires the watcher and fetches new tips; tapping "Library"
     * again, now equal to the text, returns it. Null tips or a missing field are ignored.
     */
    public void selectTip(Tip tip) {
        if (tip != null && searchEditText != null) {
            String inputText = searchEditText.getText().toString();
            String tipText = tip.getName();
            if (inputText.equals(tipText)) {
                Intent intent = new Intent();
                intent.putExtra("locationTip", tip);

                Log.d("search_activity", tip.toString());

                // tipsPopup is set here, because selectTip is reached by tapping its list.
                if (tipsPopup.isShowing()) {
                    tipsPopup.dismiss();
                }

                this.setResult(Activity.RESULT_OK, intent);
                this.finish();
            } else {
                searchEditText.setText(tipText);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.search_server_location);

        SearchLocationServerActivity.instance = this;

        containerLayout = (RelativeLayout)findViewById(R.id.server_search_container);
        searchEditText = (EditText)findViewById(R.id.search_locate_txt);
        Intent intent = getIntent();

        // Callers must pass locationType; AppointmentClickListener sends "startLocation" or
        // "endLocation". Any value other than "startLocation" gets the end hint.
        String locationType = intent.getStringExtra("locationType");
        if (locationType.equals("startLocation")) {
            this.searchEditText.setHint(this.getString(R.string.start_home_return));
        } else {
            this.searchEditText.setHint(this.getString(R.string.end_home_return));
        }

        // Attached only after the hint is set.
        searchEditText.addTextChangedListener(textWatcher);

        TextView returnText = (TextView)findViewById(R.id.content_return_home);
        returnText.setOnClickListener(clickListener);

        historyRadio = (RadioButton)findViewById(R.id.start_history);
        currentRadio = (RadioButton)findViewById(R.id.start_current);
        allRadio = (RadioButton)findViewById(R.id.start_history_current);

        historyRadio.setOnClickListener(clickListener);
        currentRadio.setOnClickListener(clickListener);
        allRadio.setOnClickListener(clickListener);

    }

}
