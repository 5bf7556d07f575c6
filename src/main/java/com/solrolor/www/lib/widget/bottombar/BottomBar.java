package com.solrolor.www.lib.widget.bottombar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Row of equal-width tabs, one of them selected. A tap selects the tab and tells the
 * OnClickItemMenu the position selected before and the one tapped.
 */
public class BottomBar extends LinearLayout {

    public interface OnClickItemMenu {
        void onClickItem(int nowPosition, int position);
    }

    private final List<BaseBottomBarTab> tabs = new ArrayList<>();
    private int currentPosition = 0;
    private OnClickItemMenu onClickItemMenu;

    public BottomBar(Context context) {
        this(context, null);
    }

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * Adds the tab at the end; it is selected when its position is the current one.
     */
    public BottomBar addItem(final BaseBottomBarTab tab) {
        tab.setTabPosition(tabs.size());
        tabs.add(tab);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                int nowPosition = currentPosition;
                int position = tab.getTabPosition();
                setCurrentPosition(position);
                if (onClickItemMenu != null) {
                    onClickItemMenu.onClickItem(nowPosition, position);
                }
            }
        });
        addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        tab.setSelected(tab.getTabPosition() == currentPosition);
        return this;
    }

    /**
     * Selects the tab at position, also for tabs added later.
     */
    public void setCurrentPosition(int position) {
        currentPosition = position;
        for (BaseBottomBarTab tab : tabs) {
            tab.setSelected(tab.getTabPosition() == position);
        }
    }

    public void setOnClickItemMenu(OnClickItemMenu onClickItemMenu) {
        this.onClickItemMenu = onClickItemMenu;
    }
}
