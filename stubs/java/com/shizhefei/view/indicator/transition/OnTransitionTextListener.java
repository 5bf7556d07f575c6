// Stand-in for com.shizhefei.view's indicator.transition.OnTransitionTextListener (the vendor
// library is not available here): gives the selected tab's text one colour and size (sp) and the
// other tabs another.
package com.shizhefei.view.indicator.transition;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class OnTransitionTextListener {
    private int selectColor;
    private int unSelectColor;
    private float selectSize;
    private float unSelectSize;
    private boolean hasColor;
    private boolean hasSize;

    public OnTransitionTextListener setColor(int selectColor, int unSelectColor) {
        this.selectColor = selectColor;
        this.unSelectColor = unSelectColor;
        hasColor = true;
        return this;
    }

    public OnTransitionTextListener setSize(float selectSize, float unSelectSize) {
        this.selectSize = selectSize;
        this.unSelectSize = unSelectSize;
        hasSize = true;
        return this;
    }

    /** Styles the text of a tab view as selected or not. */
    public void onTransition(View tab, boolean selected) {
        TextView text = findText(tab);
        if (text == null) {
            return;
        }
        if (hasColor) {
            text.setTextColor(selected ? selectColor : unSelectColor);
        }
        if (hasSize) {
            text.setTextSize(selected ? selectSize : unSelectSize);
        }
    }

    private static TextView findText(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView text = findText(group.getChildAt(i));
                if (text != null) {
                    return text;
                }
            }
        }
        return null;
    }
}
