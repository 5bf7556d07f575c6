/*
 * Finds the menu RecyclerView in the given source and stores it in rvMenus, then clears the field
 * on unbind; a missing id makes binding fail.
 */
package com.solrolor.hopeartsschool.ui.homepage.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.solrolor.hopeartsschool.R;

public class HomePageFragment$$ViewBinder<T extends HomePageFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_menus, "field 'rvMenus'");
    target.rvMenus = finder.<RecyclerView>castView(view, R.id.rv_menus, "field 'rvMenus'");
  }

  @Override
  public void unbind(T target) {
    target.rvMenus = null;
  }
}
