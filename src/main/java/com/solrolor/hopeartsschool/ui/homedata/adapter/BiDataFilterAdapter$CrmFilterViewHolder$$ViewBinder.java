/*
 * Binds a CrmFilterViewHolder to its layout: bind finds R.id.displayData in the source and stores
 * it in the holder's displayData field, and unbind sets that field back to null.
 */
package com.solrolor.hopeartsschool.ui.homedata.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solrolor.hopeartsschool.R;

public class BiDataFilterAdapter$CrmFilterViewHolder$$ViewBinder<T extends BiDataFilterAdapter.CrmFilterViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this field description if the item layout has no
    // R.id.displayData.
    view = finder.findRequiredView(source, R.id.displayData, "field 'displayData'");
    target.displayData = finder.castView(view, R.id.displayData, "field 'displayData'");
  }

  @Override public void unbind(T target) {
    target.displayData = null;
  }
}
