/*
 * Connects TerminateClassActivity's list widget, its inner RecyclerView and its title bar to the
 * views found under the given source, and clears them on unbind. bind must run before the activity
 * reads these fields. Each lookup is required, so an id that is absent from the layout fails here
 * and does not surface later as a null field.
 */
package com.solrolor.hopeartsschool.ui.homepage.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.widget.TitleBar;
import com.solrolor.www.lib.widget.pullrefresh.RecycleviewEmptypage;

public class TerminateClassActivity$$ViewBinder<T extends com.solrolor.hopeartsschool.ui.homepage.activity.TerminateClassActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycleEmptypage, "field 'recycleEmptypage'");
    target.recycleEmptypage = (RecycleviewEmptypage) finder.castView(view, R.id.recycleEmptypage, "field 'recycleEmptypage'");
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'swipeTarget'");
    target.swipeTarget = (RecyclerView) finder.castView(view, R.id.swipe_target, "field 'swipeTarget'");
    view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    target.titleBar = (TitleBar) finder.castView(view, R.id.titleBar, "field 'titleBar'");
  }

  @Override
  public void unbind(T target) {
    // After unbind these fields are null, so any callback that still reaches the activity and
    // touches them would get a NullPointerException.
    target.recycleEmptypage = null;
    target.swipeTarget = null;
    target.titleBar = null;
  }
}
