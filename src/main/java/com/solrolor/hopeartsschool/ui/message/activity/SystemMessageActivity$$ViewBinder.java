/*
 * Binds the recycleEmptypage widget into SystemMessageActivity's field on bind, casting the found
 * view to RecycleviewEmptypage, and nulls that field again on unbind so the activity no longer
 * holds it.
 */
package com.solrolor.hopeartsschool.ui.message.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.solrolor.hopeartsschool.R;
import com.solrolor.www.lib.widget.pullrefresh.RecycleviewEmptypage;

public class SystemMessageActivity$$ViewBinder<T extends SystemMessageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycleEmptypage, "field 'recycleEmptypage'");
    target.recycleEmptypage = (RecycleviewEmptypage) finder.castView(view, R.id.recycleEmptypage, "field 'recycleEmptypage'");
  }

  @Override
  public void unbind(T target) {
    target.recycleEmptypage = null;
  }
}
