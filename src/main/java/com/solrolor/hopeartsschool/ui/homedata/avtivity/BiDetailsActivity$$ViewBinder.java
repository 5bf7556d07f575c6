/*
 * Attaches BiDetailsActivity to its layout: bind finds four required views by id in the source,
 * casts each one to its field's type, and stores it on the target. unbind sets the same four
 * fields back to null. This binding attaches no click listeners, so the delete view gets no
 * handler here.
 */
package com.solrolor.hopeartsschool.ui.homedata.avtivity;

import android.view.View;

import butterknife.ButterKnife;

import com.solrolor.hopeartsschool.R;

public class BiDetailsActivity$$ViewBinder<T extends BiDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'swipeTarget'");
    target.swipeTarget = finder.castView(view, R.id.swipe_target, "field 'swipeTarget'");
    view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.titleBar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.delete, "field 'delete'");
    target.delete = finder.castView(view, R.id.delete, "field 'delete'");
    view = finder.findRequiredView(source, R.id.emptyPage, "field 'emptyPage'");
    target.emptyPage = finder.castView(view, R.id.emptyPage, "field 'emptyPage'");
  }

  @Override public void unbind(T target) {
    target.swipeTarget = null;
    target.titleBar = null;
    target.delete = null;
    target.emptyPage = null;
  }
}
