package com.solrolor.www.lib.widget.base;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

/**
 * Popup window of an activity: the subclass names its layout and size, and finds its views in
 * onViewCreated. It takes focus, and a tap outside or Back dismisses it.
 */
public abstract class BasePopupWindow extends PopupWindow {

    protected Activity baseActivity;

    public BasePopupWindow(Activity baseActivity) {
        super(baseActivity);
        this.baseActivity = baseActivity;
        View contentView = LayoutInflater.from(baseActivity).inflate(getWindowLayoutId(), null);
        setContentView(contentView);
        setWidth(getWindowWidth());
        setHeight(getWindowHeight());
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        onViewCreated(contentView);
    }

    protected abstract int getWindowWidth();

    protected abstract int getWindowHeight();

    protected abstract int getWindowLayoutId();

    protected abstract void onViewCreated(View contentView);
}
