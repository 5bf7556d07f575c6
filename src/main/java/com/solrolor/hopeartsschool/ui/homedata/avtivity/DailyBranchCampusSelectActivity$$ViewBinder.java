/*
 * Binds the list and the title bar of the branch campus screen by id, and clears both on unbind. A
 * missing view makes findRequiredView throw at bind time, naming the field.
 */
package com.solrolor.hopeartsschool.ui.homedata.avtivity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.widget.TitleBar;

public class DailyBranchCampusSelectActivity$$ViewBinder<T extends DailyBranchCampusSelectActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.swipe_target, "field 'swipeTarget'");
        target.swipeTarget = finder.castView(view, R.id.swipe_target, "field 'swipeTarget'");
        view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
        target.titleBar = finder.castView(view, R.id.titleBar, "field 'titleBar'");
    }

    @Override
    public void unbind(T target) {
        target.swipeTarget = null;
        target.titleBar = null;
    }
}
