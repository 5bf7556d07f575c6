/*
 * Binds the three views of BuKePersonalActivity: each required view is found by id in the source,
 * cast to its field's type, and stored on the target. unbind nulls the same three fields. The
 * activity should only use these fields between bind and unbind.
 */
package com.solrolor.hopeartsschool.ui.homedata.avtivity;

import android.view.View;

import butterknife.ButterKnife;

import com.solrolor.hopeartsschool.R;

public class BuKePersonalActivity$$ViewBinder<T extends BuKePersonalActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycleEmptypage, "field 'recycleEmptypage'");
    target.recycleEmptypage = finder.castView(view, R.id.recycleEmptypage, "field 'recycleEmptypage'");
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'swipeTarget'");
    target.swipeTarget = finder.castView(view, R.id.swipe_target, "field 'swipeTarget'");
    view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.titleBar, "field 'titleBar'");
  }

  @Override public void unbind(T target) {
    target.recycleEmptypage = null;
    target.swipeTarget = null;
    target.titleBar = null;
  }
}
