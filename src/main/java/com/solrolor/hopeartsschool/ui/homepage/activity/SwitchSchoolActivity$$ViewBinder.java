/*
 * Assigns the empty-page wrapper, its swipe_target RecyclerView and the title bar from the
 * inflated layout to SwitchSchoolActivity, and nulls all three on unbind. Each lookup fails with
 * an exception if the layout lacks that id.
 */
package com.solrolor.hopeartsschool.ui.homepage.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.widget.TitleBar;
import com.solrolor.www.lib.widget.pullrefresh.RecycleviewEmptypage;

public class SwitchSchoolActivity$$ViewBinder<T extends SwitchSchoolActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycleEmptypage, "field 'recycleEmptypage'");
    target.recycleEmptypage = finder.castView(view, R.id.recycleEmptypage, "field 'recycleEmptypage'");
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'swipeTarget'");
    target.swipeTarget = finder.castView(view, R.id.swipe_target, "field 'swipeTarget'");
    view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.titleBar, "field 'titleBar'");
  }

  /**
   * No listeners are attached by bind, so clearing the three fields is all that unbinding does.
   */
  @Override
  public void unbind(T target) {
    target.recycleEmptypage = null;
    target.swipeTarget = null;
    target.titleBar = null;
  }
}
