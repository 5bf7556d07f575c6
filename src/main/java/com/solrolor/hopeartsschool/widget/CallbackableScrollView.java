package com.solrolor.hopeartsschool.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * The scrolling body of the art comment screen, the pull target of its refresh layout.
 */
public class CallbackableScrollView extends ScrollView {

    public CallbackableScrollView(Context context) {
        super(context);
    }

    public CallbackableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CallbackableScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
