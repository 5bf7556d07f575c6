/*
 * Binds TouchRecordFragment's single RecycleviewEmptypage through ButterKnife. bind finds
 * R.id.recycleEmptypage in the source and casts it into the field, and unbind clears the field to
 * null.
 */
package com.solrolor.hopeartsschool.ui.homepage.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.solrolor.hopeartsschool.R;
import com.solrolor.www.lib.widget.pullrefresh.RecycleviewEmptypage;

public class TouchRecordFragment$$ViewBinder<T extends TouchRecordFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycleEmptypage, "field 'recycleEmptypage'");
    target.recycleEmptypage = finder.castView(view, R.id.recycleEmptypage, "field 'recycleEmptypage'");
  }

  @Override
  public void unbind(T target) {
    target.recycleEmptypage = null;
  }
}
