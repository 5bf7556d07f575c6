// Stand-in for com.shizhefei.view's indicator.slidebar.ColorBar (the vendor library is not
// available here): the coloured bar, height in pixels, drawn under the selected tab.
package com.shizhefei.view.indicator.slidebar;

import android.content.Context;

public class ColorBar {
    private final int color;
    private final int height;

    public ColorBar(Context context, int color, int height) {
        this.color = color;
        this.height = height;
    }

    public int getColor() {
        return color;
    }

    public int getHeight() {
        return height;
    }
}
