package com.solrolor.www.lib.widget.bottombar;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * One tab of a BottomBar. The bar gives each tab its position and marks the current one with
 * setSelected.
 */
public abstract class BaseBottomBarTab extends FrameLayout {

    public BaseBottomBarTab(Context context) {
        super(context);
    }

    public abstract void setTabPosition(int position);

    public abstract int getTabPosition();
}
