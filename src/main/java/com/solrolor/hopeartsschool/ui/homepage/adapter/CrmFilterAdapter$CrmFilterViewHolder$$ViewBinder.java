/*
 * ButterKnife binder for CrmFilterViewHolder. bind finds the required displayData TextView by id,
 * fails if it is absent, and casts it into the holder's field; unbind clears that field.
 */
package com.solrolor.hopeartsschool.ui.homepage.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solrolor.hopeartsschool.R;

public class CrmFilterAdapter$CrmFilterViewHolder$$ViewBinder<T extends CrmFilterAdapter.CrmFilterViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.displayData, "field 'displayData'");
    target.displayData = (TextView) finder.castView(view, R.id.displayData, "field 'displayData'");
  }

  @Override
  public void unbind(T target) {
    target.displayData = null;
  }
}
