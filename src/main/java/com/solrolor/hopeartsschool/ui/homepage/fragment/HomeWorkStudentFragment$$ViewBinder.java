/*
 * Binds HomeWorkStudentFragment's recycler view and empty page by resource id on bind, and sets
 * both fields back to null on unbind, so the fragment must not touch them after that.
 */
package com.solrolor.hopeartsschool.ui.homepage.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.solrolor.hopeartsschool.R;
import com.solrolor.www.lib.widget.emptypage.EmptyPageLayout;

public class HomeWorkStudentFragment$$ViewBinder<T extends HomeWorkStudentFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If the layout lacks the id, findRequiredView fails with an error naming the field instead of
    // leaving it null.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.emptyPage, "field 'emptyPage'");
    target.emptyPage = finder.castView(view, R.id.emptyPage, "field 'emptyPage'");
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
    target.emptyPage = null;
  }
}
