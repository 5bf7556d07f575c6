/*
 * Supplies the header of a swipe-to-refresh layout: one centred row holding a small progress
 * spinner and a line of text. The layout calls the hooks below as the drag changes state, and each
 * hook sets the text and the spinner's visibility to match. mHeaderHeight comes from a dimension
 * resource. It is both the row's height and the drag distance at which the prompt switches to
 * release.
 */
package com.solrolor.www.lib.widget.pullrefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeRefreshHeaderLayout;
import com.solrolor.www.lib.R;

/**
 * Pull-to-refresh header. While dragging it shows a pull or release prompt, then progress while
 * refreshing and a finished text when complete.
 */
public class RefreshHeaderView extends SwipeRefreshHeaderLayout {

    private final TextView tvRefresh;
    private final ProgressBar progressBar;
    private final int mHeaderHeight;

    public RefreshHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RefreshHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mHeaderHeight = getResources().getDimensionPixelOffset(R.dimen.refresh_header_height_classic);
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        row.setMinimumHeight(mHeaderHeight);
        // The spinner starts hidden, and onRefresh is the only hook that shows it.
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        progressBar.setVisibility(GONE);
        row.addView(progressBar);
        tvRefresh = new TextView(context);
        tvRefresh.setTextColor(0xff666666);
        tvRefresh.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvRefresh.setText(R.string.libRefreshDown);
        row.addView(tvRefresh);
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, mHeaderHeight));
    }

    @Override
    public void onPrepare() {
        progressBar.setVisibility(GONE);
    }

    @Override
    public void onMove(int y, boolean isComplete, boolean automatic) {
        // Moves that arrive while the header scrolls back after completion are ignored, so the
        // finished text stays until onReset.
        if (!isComplete) {
            progressBar.setVisibility(GONE);
            // The switch happens at the header height exactly. With a 60 px header, a 59 px drag
            // still shows the pull text and a 60 px drag shows release.
            if (y >= mHeaderHeight) {
                tvRefresh.setText(R.string.libRefreshRelease);
            } else {
                tvRefresh.setText(R.string.libRefreshDown);
            }
        }
    }

    @Override
    public void onRefresh() {
        tvRefresh.setText(R.string.libRefreshing);
        progressBar.setVisibility(VISIBLE);
    }

    @Override
    public void onComplete() {
        tvRefresh.setText(R.string.libRefreshFinish);
        progressBar.setVisibility(GONE);
    }

    @Override
    public void onReset() {
        // Restores the initial pull prompt and hidden spinner, so the next drag starts from the
        // same look as a newly built header.
        tvRefresh.setText(R.string.libRefreshDown);
        progressBar.setVisibility(GONE);
    }
}
