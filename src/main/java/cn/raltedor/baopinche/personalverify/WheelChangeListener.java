package cn.raltedor.baopinche.personalverify;

/**
 * Only a settled year or month change rebuilds the day list. Scrolling is ignored, so the days
 * are not reset mid-drag.
 */
class WheelChangeListener implements core.ui.OnSelectListener {
    final InfoEditPopupWindow popup;

    WheelChangeListener(InfoEditPopupWindow p) {
        popup = p;
    }
    @Override
    public void onWheelScrolling(int index, String text) {

    }
    @Override
    public void onWheelChanged(int index, String text) {
        popup.updateDayOptions();
    }
}
