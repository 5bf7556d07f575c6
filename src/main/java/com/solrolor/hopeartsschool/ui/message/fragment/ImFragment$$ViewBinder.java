/*
 * Wires an ImFragment to its inflated layout. bind looks up each required view by resource ID in
 * the source, casts it and stores it in the fragment's matching field. The search layout gets no
 * field, only a click handler that calls onViewClicked. unbind clears those same fields so the
 * fragment holds no views once its layout is gone; the click listener stays on the view itself.
 */
package com.solrolor.hopeartsschool.ui.message.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solrolor.hopeartsschool.R;

public class ImFragment$$ViewBinder<T extends ImFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when an ID is absent, so the layout must
    // contain every one of these views.
    view = finder.findRequiredView(source, R.id.tv_message_time, "field 'tv_message_time'");
    target.tv_message_time = finder.castView(view, R.id.tv_message_time, "field 'tv_message_time'");
    view = finder.findRequiredView(source, R.id.tv_message_content, "field 'tv_message_content'");
    target.tv_message_content = finder.castView(view, R.id.tv_message_content, "field 'tv_message_content'");
    view = finder.findRequiredView(source, R.id.fl_unread_view_left, "field 'fl_unread_view_left'");
    target.fl_unread_view_left = finder.castView(view, R.id.fl_unread_view_left, "field 'fl_unread_view_left'");
    view = finder.findRequiredView(source, R.id.tv_unread_message, "field 'tv_unread_message'");
    target.tv_unread_message = finder.castView(view, R.id.tv_unread_message, "field 'tv_unread_message'");
    view = finder.findRequiredView(source, R.id.ll_app_helper, "field 'll_app_helper'");
    target.ll_app_helper = finder.castView(view, R.id.ll_app_helper, "field 'll_app_helper'");
    view = finder.findRequiredView(source, R.id.rl_app_helper, "field 'rl_app_helper'");
    target.rl_app_helper = finder.castView(view, R.id.rl_app_helper, "field 'rl_app_helper'");
    view = finder.findRequiredView(source, R.id.search, "field 'search'");
    target.search = finder.castView(view, R.id.search, "field 'search'");
    view = finder.findRequiredView(source, R.id.search_layout, "method 'onViewClicked'");
    // DebouncingOnClickListener ignores a click that arrives while the previous one is still being
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tv_message_time = null;
    target.tv_message_content = null;
    target.fl_unread_view_left = null;
    target.tv_unread_message = null;
    target.ll_app_helper = null;
    target.rl_app_helper = null;
    target.search = null;
  }
}
