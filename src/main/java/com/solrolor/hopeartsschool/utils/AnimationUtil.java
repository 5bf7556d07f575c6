/*
 * Builds 500 ms vertical slide animations measured against the animated view's own height. One
 * moves a view down out of its place, and the other brings it back up from there.
 */
package com.solrolor.hopeartsschool.utils;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public class AnimationUtil {
    private static final String TAG = AnimationUtil.class.getSimpleName();

    /**
     * 位移到底部的动画
     */
    public static TranslateAnimation moveToViewBottom() {
        // Y goes from 0 to 1.0 of the view's own height while X stays at 0, so the view slides
        // down exactly its own height.
        TranslateAnimation mHiddenAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f);
        mHiddenAction.setDuration(500);
        return mHiddenAction;
    }

    /**
     * 位移到原部的动画
     */
    public static TranslateAnimation moveToViewLocation() {
        // This is the reverse path: it starts one view height below and ends at offset 0, the
        // view's laid-out position.
        TranslateAnimation mHiddenAction = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, 1.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f);

        mHiddenAction.setDuration(500);
        return mHiddenAction;
    }
}
