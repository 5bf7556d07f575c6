/*
 * Binds the RecyclerView with id campus into GradeFilerActivity.campus, failing if the layout
 * lacks it, and clears the field on unbind.
 */
package com.solrolor.hopeartsschool.ui.homepage.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.solrolor.hopeartsschool.R;

public class GradeFilerActivity$$ViewBinder<T extends GradeFilerActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.campus, "field 'campus'");
    target.campus = finder.castView(view, R.id.campus, "field 'campus'");
  }

  @Override
  public void unbind(T target) {
    target.campus = null;
  }
}
