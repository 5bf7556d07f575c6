package com.solrolor.hopeartsschool.widget.pickerview.utils;

import android.view.Gravity;

import com.solrolor.hopeartsschool.R;

public class PickerViewAnimateUtil {
    private static final int INVALID = -1;

    /**
     * Get default animation resource when not defined by the user
     *
     * @param gravity
     * @param isInAnimation
     * @return the animation resource ID
     */
    public static int getAnimationResource(int gravity, boolean isInAnimation) {
        switch (gravity) {
            case Gravity.BOTTOM:
                return isInAnimation ? R.anim.slide_in_bottom : R.anim.slide_out_bottom;
        }
        // Only BOTTOM has default animations. Any other gravity returns INVALID (-1), which
        // callers must check before using it as a resource ID.
        return INVALID;
    }
}
