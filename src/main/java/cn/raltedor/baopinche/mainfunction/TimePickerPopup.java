/*
 * Shows a popup with three wheels for picking a time as a day offset, an hour and a minute. The
 * constructor inflates the wheel layout, fills the wheels and then sets the popup's size and
 * behaviour, so the wheels exist before any getter is called. Callers read the choice as wheel
 * indices, as an epoch timestamp built from today's local midnight, or as display text joining the
 * three selected labels.
 */
package cn.raltedor.baopinche.mainfunction;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import cn.raltedor.baopinche.R;

import core.ui.WheelView;

import java.util.ArrayList;
import java.util.Calendar;

public class TimePickerPopup extends PopupWindow {

    private View contentView;
    /**
     * These are the three wheels found in the inflated layout; their selected indices are the raw
     * values that every getter works from.
     */
    private WheelView dayWheel, hourWheel, minuteWheel;
    
    private ArrayList<String> dayItems;
    private ArrayList<String> hourItems;
    private ArrayList<String> minuteItems;

    private FragmentActivity activity;
    private LayoutInflater inflater = null;

    public TimePickerPopup(FragmentActivity activity) {
        this.activity = activity;

        inflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.contentView = inflater.inflate(R.layout.wheal_view, null);
        this.setContentView(contentView);
        
        dayWheel = (WheelView) contentView.findViewById(R.id.wheel_list_day);
        hourWheel = (WheelView) contentView.findViewById(R.id.wheel_list_hour);
        minuteWheel = (WheelView) contentView.findViewById(R.id.wheel_list_minute);

        initWheelData();
        setupPopup();
    }

    private void initWheelData() {
        dayItems = new ArrayList<String>();
        hourItems = new ArrayList<String>();
        minuteItems = new ArrayList<String>();

        // The day wheel's index is used as a day offset from today, so picking the fourth label
        // gives an offset of 3 days in getSelectedTimeMillis.
        dayItems.add(activity.getString(R.string.today));
        dayItems.add(activity.getString(R.string.tomorrow));
        dayItems.add(activity.getString(R.string.de_day));
        dayItems.add(activity.getString(R.string.more));

        for (int i = 0; i < 24; i ++) {
            String number = Integer.toString(i);
            hourItems.add(number);
        }
        
        for (int i = 0; i < 60; i ++) {
            String number = Integer.toString(i);
            minuteItems.add(number);
        }
        
        dayWheel.setData(dayItems);
        hourWheel.setData(hourItems);
        minuteWheel.setData(minuteItems);
        
        dayWheel.setDefault(0);
        // The hour and minute wheels start at the current local time, which works because their
        // items are the numbers 0 to 23 and 0 to 59, so each index equals its value.
        hourWheel.setDefault(Calendar.getInstance().get(Calendar.HOUR_OF_DAY));
        minuteWheel.setDefault(Calendar.getInstance().get(Calendar.MINUTE));
    }
    
    /**
     * Builds the epoch milliseconds of today's local midnight by zeroing the time fields of the
     * current Calendar.
     */
    private long getTodayMillis() {
        Calendar time = Calendar.getInstance();
        time.set(Calendar.HOUR_OF_DAY, 0);
        time.set(Calendar.MINUTE, 0);
        time.set(Calendar.SECOND, 0);
        time.set(Calendar.MILLISECOND, 0);
        long stamp = time.getTime().getTime();
        Log.d("time_today_stamp", Long.toString(stamp));
        return stamp;
    }

    private void setupPopup() {
        // Sets full width and wrapped height, and lets touches outside the popup reach it while it
        // holds focus over a white background.
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setAnimationStyle(R.style.PopuAnimation);
        this.setOutsideTouchable(true);
        this.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        this.setFocusable(true);
    }

    /**
     * Returns the indices in the order day, hour, minute; for hours and minutes each index is the
     * value itself.
     */
    public Integer[] getSelectedValues() {
        Integer day, hour, minute;
        day = dayWheel.getSelected();
        hour = hourWheel.getSelected();
        Log.d("wheel", Integer.toString(hour));
        minute = minuteWheel.getSelected();
        return new Integer[]{day, hour, minute};
    }
    
    public long getSelectedTimeMillis() {
        Integer[] values = getSelectedValues();
        // seconds after today's midnight, then converted to an absolute timestamp
        long timeMillis = values[0] * 24 * 60 * 60 + values[1] * 60 * 60 + values[2] * 60;
        // The product is computed in long arithmetic because timeMillis is already a long, so
        // 117000 seconds become 117000000 ms added to midnight.
        timeMillis = timeMillis * 1000 + getTodayMillis();
        Log.d("time_from_wheel", Long.toString(timeMillis));
        
        return timeMillis;
    }
    
    public String getSelectedText() {
        String day, hour, minute;
        day = dayWheel.getSelectedText();
        hour = hourWheel.getSelectedText();
        minute = minuteWheel.getSelectedText();

        // Joins the day label, a space, the hour, the clock suffix, the minute and the minute
        // suffix, taking both suffixes from string resources.
        return day + " " + hour + activity.getString(R.string.clock) + minute + activity.getString(R.string.minute);
    }

}
