/*
 * Shows one full-screen popup that edits a single profile field, picked by setMode. Modes 1 and 4
 * use a text field for nickname and weixin, modes 2 and 6 use a tap list for gender and marital
 * status, and mode 3 uses year, month and day wheels for a birthday. Separate listener classes
 * read the package-visible fields (inputEdit, the wheels, context), build an Intent in result and
 * pass it to callback. setMode rebuilds the same inflated views in place on every call. In mode 3,
 * WheelChangeListener calls updateDayOptions each time the year or month settles.
 */
package cn.raltedor.baopinche.personalverify;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import cn.raltedor.baopinche.R;

import core.ui.OnSelectListener;
import core.ui.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InfoEditPopupWindow extends PopupWindow {
    Context context;
    private LayoutInflater inflater;
    private View contentView;
    private TextView titleView;
    private TextView closeView;
    private TextView confirmView;

    EditText inputEdit;
    private RelativeLayout inputLayout;
    private ListView optionList;
    private RelativeLayout wheelLayout;
    /**
     * The wheels stay null until setMode(3) looks them up, so updateDayOptions and
     * BirthdayConfirmListener only work after mode 3 has been set.
     */
    WheelView yearWheel;
    WheelView monthWheel;
    WheelView dayWheel;

    /**
     * Every listener replaces this with a new Intent just before it calls the callback, so it only
     * holds the latest result.
     */
    Intent result;
    /**
     * Every listener calls this without a null check, so setCallback must run before the user can
     * confirm or pick an option.
     */
    ResultCallback callback;
    private int mode = 1;

    public InfoEditPopupWindow(Context context) {
        super();
        this.context = context;
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout holds the widgets for all modes at once, and setMode only switches their
        // visibility.
        contentView = inflater.inflate(R.layout.popup_info_edit, null);
        setContentView(contentView);

        titleView = (TextView) contentView.findViewById(R.id.popTitle_tvTitle);
        titleView.setVisibility(View.VISIBLE);
        closeView = (TextView) contentView.findViewById(R.id.popTitle_btnBack);
        closeView.setVisibility(View.VISIBLE);
        // closeListener is a field initializer, so it has already been assigned when the
        // constructor body reaches this line.
        closeView.setOnClickListener(closeListener);
        confirmView = (TextView) contentView.findViewById(R.id.popTitle_btnFunc);
        confirmView.setVisibility(View.VISIBLE);
        confirmView.setBackgroundResource(R.drawable.bg_sm_btn_positive);
        confirmView.setText(this.context.getString(R.string.confirm));

        inputEdit = (EditText) contentView.findViewById(R.id.infoEditPop_etText);
        inputLayout = (RelativeLayout) contentView.findViewById(R.id.infoEdit_rlInput);
        optionList = (ListView) contentView.findViewById(R.id.infoEdit_lvOption);
        wheelLayout = (RelativeLayout) contentView.findViewById(R.id.info_rlWheels);
        initWindow();
    }

    /**
     * Created during field initialization, before the constructor body runs, so it exists when
     * mode 3 attaches it to the year and month wheels.
     */
    private OnSelectListener wheelListener = new WheelChangeListener(this);

    /**
     * Rebuilds the day wheel so its length matches the selected year and month, and resets it to
     * the first day.
     */
    final void updateDayOptions() {
        int year = 1960 + yearWheel.getSelected();
        int month = monthWheel.getSelected();
        Calendar calendar = Calendar.getInstance();
        // Setting the day to 1 first keeps the month from rolling over. Without it, a current date
        // of the 31st plus month index 1 would normalize into March.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        // For example, year index 40 (2000) with month index 1 gives 29 days, so the labels run
        // from "1" to "29".
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        ArrayList<String> dayOption = new ArrayList<String>();
        for (int i = 0; i < days; i++) {
            String day = Integer.toString(i + 1);
            dayOption.add(day);
        }
        dayWheel.setData(dayOption);
        // The selection goes back to day 1 on every rebuild, even when the earlier day would still
        // fit.
        dayWheel.setDefault(0);
    }

    /**
     * A background drawable is set so outside touches are handled, and
     * focusable lets the text field take input.
     */
    private void initWindow() {
        // MATCH_PARENT in both directions makes the popup cover the whole window rather than float
        // as a small panel.
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setAnimationStyle(R.style.FrameAnimFade);
        this.setOutsideTouchable(true);
        this.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        this.setFocusable(true);
    }

    public void setCallback(ResultCallback callback) {
        this.callback = callback;
    }

    /**
     * Modes other than 1 to 6 change nothing except clearing the text field.
     */
    public void setMode(int md) {
        // The text is cleared on every call, so an earlier nickname or weixin entry never carries
        // over into the next mode.
        inputEdit.setText("");
        if (md == 1) {
            inputLayout.setVisibility(View.VISIBLE);
            contentView.setBackgroundResource(R.drawable.popup_content_background_grey);
            titleView.setText(context.getString(R.string.nickname));
            inputEdit.setVisibility(View.VISIBLE);
            inputEdit.setHint(context.getString(R.string.nickname));
            optionList.setVisibility(View.GONE);
            wheelLayout.setVisibility(View.GONE);
            confirmView.setVisibility(View.VISIBLE);
            // Each call attaches a new listener, which replaces the one from any earlier mode on
            // the shared confirm view.
            confirmView.setOnClickListener(new NicknameConfirmListener(this));
        } else if (md == 2) {
            inputLayout.setVisibility(View.VISIBLE);
            contentView.setBackgroundResource(R.drawable.popup_content_background_grey);
            titleView.setText(context.getString(R.string.gender));
            // The gender and marital modes hide the confirm button, because a tap on a list row
            // sends the result right away.
            inputEdit.setVisibility(View.GONE);
            wheelLayout.setVisibility(View.GONE);
            confirmView.setVisibility(View.GONE);
            optionList.setVisibility(View.VISIBLE);

            // The row order sets the one-based value that GenderItemClickListener sends: the first
            // row is "1" and the second is "2".
            String[] genders = {"男", "女"};
            List<Map<String,Object>> options = new ArrayList<Map<String, Object>>();
            for (int i = 0; i < genders.length; i++) {
                Map<String, Object> item = new HashMap<String, Object>();
                item.put("gender", genders[i]);
                options.add(item);
            }
            Log.d("size", Integer.toString(options.size()));
            // Each map's "gender" value is bound to the single text view of each row.
            SimpleAdapter adapter = new SimpleAdapter(context,
                    options,
                    R.layout.list_gender_item,
                    new String[]{"gender"},
                    new int[]{R.id.genderItem_tvGender});
            optionList.setAdapter(adapter);
            optionList.setFocusable(true);
            optionList.setOnItemClickListener(new GenderItemClickListener(this));
        } else if (md == 3) {
            contentView.setBackgroundResource(R.drawable.popup_content_background);
            inputLayout.setVisibility(View.GONE);
            inputEdit.setVisibility(View.GONE);
            optionList.setVisibility(View.GONE);
            wheelLayout.setVisibility(View.VISIBLE);
            yearWheel = (WheelView) contentView.findViewById(R.id.info_wvYear);
            monthWheel = (WheelView) contentView.findViewById(R.id.info_wvMonth);
            dayWheel = (WheelView) contentView.findViewById(R.id.info_wvDay);
            ArrayList<String> yearOption = new ArrayList<String>();
            ArrayList<String> monthOption = new ArrayList<String>();
            // Calculate year option
            int nowYear = Calendar.getInstance().get(Calendar.YEAR);
            // The years run from 1960 up to, but not including, the current year, so the current
            // year itself is never offered.
            for (int y = 1960; y < nowYear; y++) {
                yearOption.add(Integer.toString(y));
            }
            yearWheel.setData(yearOption);
            // Index 20 is 1980, because index 0 is 1960. This assumes the list has more than 20
            // entries.
            yearWheel.setDefault(20);
            // Calculate month option
            for (int m = 0; m < 12; m++) {
                // The labels are one-based ("1" to "12"), but the wheel index stays zero-based to
                // match Calendar.MONTH.
                monthOption.add(Integer.toString(m + 1));
            }
            monthWheel.setData(monthOption);
            monthWheel.setDefault(0);
            // A year or month change rebuilds the day list so the day count follows the choice.
            yearWheel.setOnSelectListener(wheelListener);
            monthWheel.setOnSelectListener(wheelListener);
            // Calculate day option
            updateDayOptions();
            // set listeners
            Button confirm = (Button) contentView.findViewById(R.id.birthWheel_btnConfirm);
            Button cancel = (Button) contentView.findViewById(R.id.birthWheel_btnCancel);
            // Cancel only dismisses the popup and sends no result.
            cancel.setOnClickListener(new DismissListener(this));
            confirm.setOnClickListener(new BirthdayConfirmListener(this));
        } else if (md == 4) {
            inputLayout.setVisibility(View.VISIBLE);
            contentView.setBackgroundResource(R.drawable.popup_content_background_grey);
            titleView.setText(context.getString(R.string.weixin));
            inputEdit.setVisibility(View.VISIBLE);
            inputEdit.setHint(context.getString(R.string.weixin));
            optionList.setVisibility(View.GONE);
            wheelLayout.setVisibility(View.GONE);
            confirmView.setVisibility(View.VISIBLE);
            confirmView.setOnClickListener(new WeixinConfirmListener(this));
        } else if (md == 5) {
            titleView.setText(context.getString(R.string.nickname));
            inputEdit.setHint(context.getString(R.string.nickname));
        } else if (md == 6) {
            inputLayout.setVisibility(View.VISIBLE);
            contentView.setBackgroundResource(R.drawable.popup_content_background_grey);
            titleView.setText(context.getString(R.string.emotion));
            inputEdit.setVisibility(View.GONE);
            wheelLayout.setVisibility(View.GONE);
            confirmView.setVisibility(View.GONE);
            optionList.setVisibility(View.VISIBLE);

            // The string order fixes the one-based code that MaritalStatusItemClickListener sends.
            // The first entry gives "1" and the tenth gives "10", so reordering them changes the
            // stored values.
            String[] options = {context.getString(R.string.emotion_single),
                    context.getString(R.string.emotion_dating),
                    context.getString(R.string.emotion_engaged),
                    context.getString(R.string.emotion_separated),
                    context.getString(R.string.emotion_married),
                    context.getString(R.string.emotion_divorced),
                    context.getString(R.string.emotion_widow),
                    context.getString(R.string.emotion_remarried),
                    context.getString(R.string.emotion_private),
                    context.getString(R.string.emotion_in_love)};
            List<Map<String,Object>> opt = new ArrayList<Map<String, Object>>();
            for (int i = 0; i < options.length; i++) {
                Map<String, Object> item = new HashMap<String, Object>();
                item.put("emotion", options[i]);
                opt.add(item);
            }
            Log.d("size", Integer.toString(opt.size()));
            SimpleAdapter adapter = new SimpleAdapter(context,
                    opt,
                    R.layout.list_gender_item,
                    new String[]{"emotion"},
                    new int[]{R.id.genderItem_tvGender});
            optionList.setAdapter(adapter);
            optionList.setFocusable(true);
            optionList.setOnItemClickListener(new MaritalStatusItemClickListener(this));
        }
    }

    /**
     * This is assigned during field initialization, before the constructor body attaches it to the
     * back button.
     */
    private View.OnClickListener closeListener = new CloseClickListener(this);
}
