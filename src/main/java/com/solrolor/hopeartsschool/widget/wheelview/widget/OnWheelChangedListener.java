package com.solrolor.hopeartsschool.widget.wheelview.widget;

/**
 * Told each time the wheel's current item changes, after getCurrentItem gives the new one.
 */
public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
