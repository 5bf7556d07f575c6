package com.solrolor.hopeartsschool.widget.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * A vertical layout whose first child is a header that scrolls away above the rest: dragging up
 * first scrolls the whole layout until the header is gone (maxY, its height), then the inner
 * list takes over; dragging down brings the header back once the inner list is at its top. The
 * rest is measured a header taller, so it fills the screen when the header is gone.
 */
public class ScrollableLayout extends LinearLayout {

    private final ScrollableHelper helper = new ScrollableHelper();
    private final int touchSlop;
    private OnScrollListener onScrollListener;
    private int maxY;
    private float downY;
    private float lastY;
    private boolean dragging;

    public ScrollableLayout(Context context) {
        this(context, null);
    }

    public ScrollableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public ScrollableHelper getHelper() {
        return helper;
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View head = getChildAt(0);
        if (head != null) {
            measureChildWithMargins(head, widthMeasureSpec, 0, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0);
            maxY = head.getMeasuredHeight();
        }
        super.onMeasure(widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec) + maxY, MeasureSpec.EXACTLY));
    }

    @Override
    public void scrollTo(int x, int y) {
        int clamped = Math.max(0, Math.min(y, maxY));
        super.scrollTo(x, clamped);
        if (onScrollListener != null) {
            onScrollListener.onScroll(clamped, maxY);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (Math.abs(dy) > touchSlop && canDrag(dy)) {
                    dragging = true;
                    lastY = ev.getY();
                }
                break;
            default:
                dragging = false;
                break;
        }
        return dragging;
    }

    /**
     * Up while the header still shows, or down while it is (partly) hidden and the list is at its
     * top.
     */
    private boolean canDrag(float dy) {
        int y = getScrollY();
        return (dy < 0 && y < maxY) || (dy > 0 && y > 0 && helper.isTop());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                scrollTo(0, getScrollY() + (int) (lastY - event.getY()));
                lastY = event.getY();
                return true;
            default:
                dragging = false;
                return true;
        }
    }

    public interface OnScrollListener {
        void onScroll(int currentY, int maxY);
    }
}
