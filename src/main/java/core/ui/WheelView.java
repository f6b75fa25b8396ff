package core.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.ArrayList;

/**
 * A wheel of text items, one of them selected; item n is index n.
 */
public class WheelView extends NumberPicker {

    private ArrayList<String> data = new ArrayList<String>();
    private OnSelectListener listener;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnValueChangedListener(new OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (listener != null) {
                    listener.onWheelChanged(newVal, getSelectedText());
                }
            }
        });
    }

    public void setData(ArrayList<String> items) {
        data = items;
        // NumberPicker reads the shown values for every index up to its max, so the old values go
        // before the range changes and the new ones come after.
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(items.size() - 1);
        setDisplayedValues(items.toArray(new String[items.size()]));
    }

    public void setDefault(int index) {
        setValue(index);
    }

    public int getSelected() {
        return getValue();
    }

    public String getSelectedText() {
        return data.get(getValue());
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }
}
