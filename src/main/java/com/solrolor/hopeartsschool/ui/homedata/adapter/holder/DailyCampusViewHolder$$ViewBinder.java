/*
 * Connects the campus text field of DailyCampusViewHolder to its layout view: bind fills the field
 * from the row view, and unbind clears it again.
 */
package com.solrolor.hopeartsschool.ui.homedata.adapter.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solrolor.hopeartsschool.R;

public class DailyCampusViewHolder$$ViewBinder<T extends DailyCampusViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Fails with an error naming the field if the layout lacks this id.
    view = finder.findRequiredView(source, R.id.tvCampus, "field 'tvCampus'");
    target.tvCampus = finder.castView(view, R.id.tvCampus, "field 'tvCampus'");
  }

  @Override public void unbind(T target) {
    target.tvCampus = null;
  }
}
