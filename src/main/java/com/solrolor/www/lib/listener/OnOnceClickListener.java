/*
 * Click listener that drops any click arriving 500 ms or less after the previous one and passes
 * the rest to onOnceClick.
 */
package com.solrolor.www.lib.listener;

import android.view.View;

/**
 * Unique click event, solve the problem of double clicking View.
 */
public abstract class OnOnceClickListener implements View.OnClickListener {

    private long lastClickTime = 0;
    private final int MIN_CLICK_DELAY_TIME = 500;

    @Override
    public void onClick(View v) {
        long currentClickTime = System.currentTimeMillis();
        if (currentClickTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            onOnceClick(v);
        }
        // The time is updated even for dropped clicks, so steady rapid tapping keeps being
        // ignored.
        lastClickTime = currentClickTime;
    }

    public abstract void onOnceClick(View v);
}
