/*
 * Binds the pull-to-refresh wrapper, its RecyclerView, the title bar and the root container of
 * TeamMarketActivity from the inflated layout into the activity's fields, and nulls all four on
 * unbind. container must be bound before the activity shows its filter popup, which is anchored to
 * it.
 */
package com.solrolor.hopeartsschool.ui.homedata.avtivity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.widget.TitleBar;
import com.solrolor.www.lib.widget.pullrefresh.RecycleviewEmptypage;

public class TeamMarketActivity$$ViewBinder<T extends TeamMarketActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycleEmptypage, "field 'recycleEmptypage'");
    target.recycleEmptypage = finder.castView(view, R.id.recycleEmptypage, "field 'recycleEmptypage'");
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'swipeTarget'");
    target.swipeTarget = finder.castView(view, R.id.swipe_target, "field 'swipeTarget'");
    view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.titleBar, "field 'titleBar'");
    // Like the other lookups, this one is required: a layout without this id makes bind fail with
    // the quoted field name.
    view = finder.findRequiredView(source, R.id.container, "field 'container'");
    target.container = finder.castView(view, R.id.container, "field 'container'");
  }

  @Override
  public void unbind(T target) {
    target.recycleEmptypage = null;
    target.swipeTarget = null;
    target.titleBar = null;
    target.container = null;
  }
}
