/*
 * Finds the required inivTime view, casts it to ItemNameInfoView on bind and fails at that point
 * if the id is missing; unbind then sets the field back to null.
 */
package com.solrolor.hopeartsschool.ui.homepage.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.widget.ItemNameInfoView;

public class DateSelectActivity$$ViewBinder<T extends DateSelectActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.inivTime, "field 'inivTime'");
    target.inivTime = finder.castView(view, R.id.inivTime, "field 'inivTime'");
  }

  @Override
  public void unbind(T target) {
    target.inivTime = null;
  }
}
