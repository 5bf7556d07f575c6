/*
 * Wires the five text views of a TeamEduClassViewHolder row, using the same ids as the team BuKe
 * row: bind finds each view in the source, casts it and stores it, and unbind clears all five.
 */
package com.solrolor.hopeartsschool.ui.homedata.adapter.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solrolor.hopeartsschool.R;

public class TeamEduClassViewHolder$$ViewBinder<T extends TeamEduClassViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each view is required; an absent id or a wrong type fails with an error that names the
    // field, leaving the later fields unset.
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
   * Clearing leaves the holder with no view references, so load must not run again before the next
   * bind.
   */
  @Override public void unbind(T target) {
    target.tvCampus = null;
    target.tv_name = null;
    target.tvClassCount = null;
    target.tvLocation = null;
    target.tvStudentCount = null;
  }
}
