/*
 * Stand-in for com.aspsine.swipetoloadlayout.SwipeRefreshHeaderLayout of the SwipeToLoadLayout
 * library, written from the app's needs: the base of a header that SwipeToLoadLayout shows above
 * its target and tells each step of a pull-down refresh.
 */
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SwipeRefreshHeaderLayout extends FrameLayout {

    public SwipeRefreshHeaderLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** A pull down starts. */
    public void onPrepare() {
    }

    /** The pull moved; y is the distance pulled down. */
    public void onMove(int y, boolean isComplete, boolean automatic) {
    }

    /** The finger left the screen. */
    public void onRelease() {
    }

    /** Refreshing starts. */
    public void onRefresh() {
    }

    /** Refreshing ended. */
    public void onComplete() {
    }

    /** Back at rest. */
    public void onReset() {
    }
}
