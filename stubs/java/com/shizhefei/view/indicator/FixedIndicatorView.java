// Stand-in for com.shizhefei.view's indicator.FixedIndicatorView (the vendor library is not
// available here): a row of equally wide tabs, the selected one styled by the transition listener
// and underlined by the scroll bar; a tap on a tab selects it.
package com.shizhefei.view.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

public class FixedIndicatorView extends LinearLayout {

    interface OnTabClickListener {
        void onTabClick(int position);
    }

    private final Paint paint = new Paint();
    private ColorBar scrollBar;
    private OnTransitionTextListener transitionListener;
    private OnTabClickListener tabClickListener;
    private int current;
    private float offset;

    public FixedIndicatorView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
    }

    public FixedIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
    }

    public void setScrollBar(ColorBar scrollBar) {
        this.scrollBar = scrollBar;
        invalidate();
    }

    public void setOnTransitionListener(OnTransitionTextListener listener) {
        this.transitionListener = listener;
        styleTabs();
    }

    void setOnTabClickListener(OnTabClickListener listener) {
        this.tabClickListener = listener;
    }

    /** Replaces the tabs with the given views, each as wide as the others. */
    void setTabs(View[] tabs) {
        removeAllViews();
        for (int i = 0; i < tabs.length; i++) {
            final int position = i;
            tabs[i].setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (tabClickListener != null) {
                        tabClickListener.onTabClick(position);
                    }
                }
            });
            addView(tabs[i], new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        if (current >= tabs.length) {
            current = 0;
        }
        styleTabs();
    }

    View getTab(int position) {
        return position < getChildCount() ? getChildAt(position) : null;
    }

    public int getCurrentItem() {
        return current;
    }

    void setCurrentItem(int position) {
        current = position;
        offset = 0;
        styleTabs();
        invalidate();
    }

    /**
     * In this stub a swipe only moves the bar; tab text is restyled only when setCurrentItem runs.
     * The library's OnTransitionTextListener instead blends the text colour and size by the
     * scrolled fraction as the page moves.
     */
    void onPageScrolled(int position, float positionOffset) {
        current = position;
        offset = positionOffset;
        invalidate();
    }

    private void styleTabs() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == current);
            if (transitionListener != null) {
                transitionListener.onTransition(getChildAt(i), i == current);
            }
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (scrollBar == null || getChildCount() == 0 || current >= getChildCount()) {
            return;
        }
        View tab = getChildAt(current);
        float left = tab.getLeft() + tab.getWidth() * offset;
        paint.setColor(scrollBar.getColor());
        canvas.drawRect(left, getHeight() - scrollBar.getHeight(), left + tab.getWidth(), getHeight(), paint);
    }
}
