// Stand-in for com.coding.qzy.baselibrary's BLTextView (the vendor library is not available here):
// a TextView that the app's layouts place and the app fills like any TextView.
package com.coding.qzy.baselibrary.utils.background.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class BLTextView extends TextView {
    public BLTextView(Context context) {
        super(context);
    }

    public BLTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
