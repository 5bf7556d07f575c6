/*
 * Connects a BranchAdapter row holder to its views for ButterKnife. bind looks up tv_name and
 * ivCheck in the source view and stores them on the holder, and unbind sets both fields to null
 * again.
 */
package com.solrolor.hopeartsschool.ui.homedata.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solrolor.hopeartsschool.R;

public class BranchAdapter$ViewHolder$$ViewBinder<T extends BranchAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field text if the row layout lacks this id, so
    // item_area must keep both ids.
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.ivCheck, "field 'ivCheck'");
    target.ivCheck = finder.castView(view, R.id.ivCheck, "field 'ivCheck'");
  }

  @Override
  public void unbind(T target) {
    target.tv_name = null;
    target.ivCheck = null;
  }
}
