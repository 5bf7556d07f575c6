/*
 * Connects SearchActivity's layout to the activity. bind finds each required view by id in source
 * and casts it into the target's field. It also routes clicks on ll_search_message and cancel to
 * target.onViewClicked, and unbind drops the field references. It must run after the layout is
 * inflated, since findRequiredView fails on an id it cannot find.
 */
package com.solrolor.hopeartsschool.ui.homepage.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.widget.ClearEditText;

public class SearchActivity$$ViewBinder<T extends SearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field in the error ButterKnife reports when the view is missing.
    view = finder.findRequiredView(source, R.id.searchContent, "field 'searchContentEditText'");
    target.searchContentEditText = finder.castView(view, R.id.searchContent, "field 'searchContentEditText'");
    view = finder.findRequiredView(source, R.id.searchMessage, "field 'searchMessage'");
    target.searchMessage = finder.castView(view, R.id.searchMessage, "field 'searchMessage'");
    view = finder.findRequiredView(source, R.id.ll_search_message, "field 'llSearchMessage' and method 'onViewClicked'");
    target.llSearchMessage = finder.castView(view, R.id.ll_search_message, "field 'llSearchMessage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // cancel has no field, so only its click is wired and unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.cancel, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.searchContentEditText = null;
    target.searchMessage = null;
    target.llSearchMessage = null;
  }
}
