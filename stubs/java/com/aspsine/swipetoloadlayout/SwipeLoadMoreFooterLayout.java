/*
 * Stand-in for com.aspsine.swipetoloadlayout.SwipeLoadMoreFooterLayout of the SwipeToLoadLayout
 * library, written from the app's calls: the base of a footer that SwipeToLoadLayout shows below
 * its target and tells each step of a pull-up load.
 */
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SwipeLoadMoreFooterLayout extends FrameLayout {

    public SwipeLoadMoreFooterLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** A pull up starts. */
    public void onPrepare() {
    }

    /** The pull moved; y is negative, the distance pulled up. */
    public void onMove(int y, boolean isComplete, boolean automatic) {
    }

    /** The finger left the screen. */
    public void onRelease() {
    }

    /** Loading starts. */
    public void onLoadMore() {
    }

    /** Loading ended. */
    public void onComplete() {
    }

    /** Back at rest. */
    public void onReset() {
    }
}
