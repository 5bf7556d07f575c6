/*
 * Binds the two views of a branch filter row into its ViewHolder for ButterKnife. bind looks up
 * the text view and the check icon by id, fails if either is absent, and casts each to its field
 * type; unbind nulls both fields.
 */
package com.solrolor.hopeartsschool.ui.homepage.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solrolor.hopeartsschool.R;

/**
 * <p> Project HopeArtsSchool. </p>
 */

public class BranchFilterAdapter$ViewHolder$$ViewBinder<T extends BranchFilterAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tvValue, "field 'tvValue'");
    target.tvValue = (TextView) finder.castView(view, R.id.tvValue, "field 'tvValue'");
    view = (View) finder.findRequiredView(source, R.id.checkBox, "field 'checkBox'");
    target.checkBox = (ImageView) finder.castView(view, R.id.checkBox, "field 'checkBox'");
  }

  @Override public void unbind(T target) {
    target.tvValue = null;
    target.checkBox = null;
  }
}
