/*
 * Fills ResourceManageActivity's llResource field with the view found under R.id.ll_resource,
 * failing with the quoted field name if it is absent, and clears the field on unbind.
 */
package com.solrolor.hopeartsschool.ui.homepage.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.solrolor.hopeartsschool.R;

public class ResourceManageActivity$$ViewBinder<T extends ResourceManageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_resource, "field 'llResource'");
    target.llResource = finder.castView(view, R.id.ll_resource, "field 'llResource'");
  }

  @Override
  public void unbind(T target) {
    target.llResource = null;
  }
}
