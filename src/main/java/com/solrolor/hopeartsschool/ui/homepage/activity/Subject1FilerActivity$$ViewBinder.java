/*
 * Binds the campus RecyclerView into Subject1FilerActivity's field and clears it again in unbind;
 * bind must run before that field is used.
 */
package com.solrolor.hopeartsschool.ui.homepage.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.solrolor.hopeartsschool.R;

public class Subject1FilerActivity$$ViewBinder<T extends Subject1FilerActivity> implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source)
  {
    View view;
    // findRequiredView fails with the quoted field name when the id is missing.
    view = finder.findRequiredView(source, R.id.campus, "field 'campus'");
    target.campus = finder.castView(view, R.id.campus, "field 'campus'");
  }

  @Override
  public void unbind(T target)
  {
    target.campus = null;
  }
}
