package core.ui;

/**
 * Told about a WheelView's choice: the index and the text shown for it.
 */
public interface OnSelectListener {

    void onWheelScrolling(int index, String text);

    void onWheelChanged(int index, String text);
}
