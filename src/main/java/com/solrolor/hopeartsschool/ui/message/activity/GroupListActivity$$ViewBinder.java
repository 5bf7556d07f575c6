/*
 * Connects GroupListActivity's emptyPage and rvGroups fields to the views with ids emptyPage and
 * rv_groups in the given source; unbind sets both back to null.
 */
package com.solrolor.hopeartsschool.ui.message.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.solrolor.hopeartsschool.R;
import com.solrolor.www.lib.widget.emptypage.EmptyPageLayout;

public class GroupListActivity$$ViewBinder<T extends GroupListActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup fails if the id is missing from the source, and the quoted text names the
        // field in that error.
        view = finder.findRequiredView(source, R.id.emptyPage, "field \'emptyPage\'");
        target.emptyPage = finder.castView(view, R.id.emptyPage, "field \'emptyPage\'");
        view = finder.findRequiredView(source, R.id.rv_groups, "field \'rvGroups\'");
        target.rvGroups = finder.castView(view, R.id.rv_groups, "field \'rvGroups\'");
    }

    @Override
    public void unbind(final T target) {
        target.emptyPage = null;
        target.rvGroups = null;
    }

}
