/*
 * Binds the four parent contact text views into the fragment's fields. It also routes clicks on
 * the phone view and on the default-contact label to the fragment's onViewClicked. Each listener
 * is a DebouncingOnClickListener, so a fast double tap reaches onViewClicked only once.
 */
package com.solrolor.hopeartsschool.ui.homepage.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solrolor.hopeartsschool.R;

public class CustomerRelationFragment$$ViewBinder<T extends CustomerRelationFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.<TextView>castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_relation, "field 'tvRelation'");
    target.tvRelation = finder.<TextView>castView(view, R.id.tv_relation, "field 'tvRelation'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onViewClicked'");
    target.tvPhone = finder.<TextView>castView(view, R.id.tv_phone, "field 'tvPhone'");
    // target is final so the anonymous listener can call back into the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.defaultContactPeople, "field 'defaultContactPeople' and method 'onViewClicked'");
    target.defaultContactPeople = finder.<TextView>castView(view, R.id.defaultContactPeople, "field 'defaultContactPeople'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the click listeners set in bind stay attached to the
    // views.
    target.tvName = null;
    target.tvRelation = null;
    target.tvPhone = null;
    target.defaultContactPeople = null;
  }
}
