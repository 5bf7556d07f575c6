/*
 * Wires the five text views of a TeamBuKeViewHolder row: bind looks up each id in the source view,
 * casts it to TextView and stores it, and unbind sets all five back to null.
 */
package com.solrolor.hopeartsschool.ui.homedata.adapter.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solrolor.hopeartsschool.R;

public class TeamBuKeViewHolder$$ViewBinder<T extends TeamBuKeViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id or a non-TextView fails with an error naming the quoted field, and the fields
    // after it stay unset.
    view = finder.findRequiredView(source, R.id.tvCampus, "field 'tvCampus'");
    target.tvCampus = finder.castView(view, R.id.tvCampus, "field 'tvCampus'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tvClassCount, "field 'tvClassCount'");
    target.tvClassCount = finder.castView(view, R.id.tvClassCount, "field 'tvClassCount'");
    view = finder.findRequiredView(source, R.id.tvLocation, "field 'tvLocation'");
    target.tvLocation = finder.castView(view, R.id.tvLocation, "field 'tvLocation'");
    view = finder.findRequiredView(source, R.id.tvStudentCount, "field 'tvStudentCount'");
    target.tvStudentCount = finder.castView(view, R.id.tvStudentCount, "field 'tvStudentCount'");
  }

  /**
   * Once the fields are cleared, load on the holder would throw a NullPointerException until
   * binding runs again.
   */
  @Override public void unbind(T target) {
    target.tvCampus = null;
    target.tv_name = null;
    target.tvClassCount = null;
    target.tvLocation = null;
    target.tvStudentCount = null;
  }
}
