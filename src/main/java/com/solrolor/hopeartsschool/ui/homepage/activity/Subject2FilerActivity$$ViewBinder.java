/*
 * Binds the campus RecyclerView from the inflated layout onto a Subject2FilerActivity and clears
 * that field on unbind.
 */
package com.solrolor.hopeartsschool.ui.homepage.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.solrolor.hopeartsschool.R;

public class Subject2FilerActivity$$ViewBinder<T extends Subject2FilerActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception if the layout has no view with this id, so the
    // layout must contain it.
    view = finder.findRequiredView(source, R.id.campus, "field 'campus'");
    target.campus = finder.castView(view, R.id.campus, "field 'campus'");
  }

  @Override
  public void unbind(T target) {
    target.campus = null;
  }
}
