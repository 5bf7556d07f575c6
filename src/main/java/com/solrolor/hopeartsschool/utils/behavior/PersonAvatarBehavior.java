/*
 * Moves a view diagonally as the app bar scrolls. CoordinatorLayout uses layoutDependsOn to tie
 * the child to any AppBarLayout, then calls onDependentViewChanged each time that bar moves. That
 * method turns the bar's vertical offset into a fraction and shifts the child left and down by it.
 */
package com.solrolor.hopeartsschool.utils.behavior;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.View;

import com.solrolor.hopeartsschool.utils.ViewUtils;
import com.solrolor.www.lib.tools.log.ULog;

public class PersonAvatarBehavior extends CoordinatorLayout.Behavior<View> {
    public PersonAvatarBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        if (dependency instanceof AppBarLayout) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {

        // The fraction is the bar's scrolled distance over its height minus the status bar and
        // 120dp. For example, at density 2 with a 400px bar and a 24px status bar, the divisor is
        // 400-24-240=136. A y of -68 then gives a scale of 0.5, so the child moves -100px in X and
        // +50px in Y.
        float scale = Math.abs(dependency.getY()) / (dependency.getHeight() - ViewUtils.statusHeight() - ViewUtils.dip2px(parent.getContext(), 120));
        ULog.d(dependency.getY(), dependency.getHeight(), ViewUtils.dip2px(parent.getContext(), 120), ViewUtils.statusHeight(), scale);
        child.setTranslationX(ViewUtils.dip2px(parent.getContext(), 100) * -scale);
        child.setTranslationY(ViewUtils.dip2px(parent.getContext(), 50) * scale);

        // Returning true tells CoordinatorLayout that the child's position changed.
        return true;
    }
}
