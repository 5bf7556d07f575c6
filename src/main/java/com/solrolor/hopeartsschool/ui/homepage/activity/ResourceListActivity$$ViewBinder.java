/*
 * Copies the two views ResourceListActivity marks with @Bind from the inflated layout into its
 * fields, and nulls them again on unbind. findRequiredView fails with the quoted field text when
 * an id is absent, and castView casts the view to the field's type.
 */
package com.solrolor.hopeartsschool.ui.homepage.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.solrolor.hopeartsschool.R;
import com.solrolor.www.lib.widget.pullrefresh.RecycleviewEmptypage;

public class ResourceListActivity$$ViewBinder<T extends ResourceListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycleEmptypage, "field 'recycleEmptypage'");
    target.recycleEmptypage = finder.castView(view, R.id.recycleEmptypage, "field 'recycleEmptypage'");
    view = finder.findRequiredView(source, R.id.item_root, "field 'itemRoot'");
    target.itemRoot = finder.castView(view, R.id.item_root, "field 'itemRoot'");
  }

  @Override
  public void unbind(T target) {
    target.recycleEmptypage = null;
    target.itemRoot = null;
  }
}
