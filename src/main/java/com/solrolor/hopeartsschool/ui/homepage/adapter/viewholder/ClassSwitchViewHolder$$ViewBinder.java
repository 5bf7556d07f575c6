/*
 * Connects a ClassSwitchViewHolder to its layout. bind looks up nine views by id in source and
 * stores each one in the matching field of target. unbind sets those same nine fields back to
 * null. bind must run before the holder's load, which dereferences most of these fields.
 */
package com.solrolor.hopeartsschool.ui.homepage.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solrolor.hopeartsschool.R;

public class ClassSwitchViewHolder$$ViewBinder<T extends ClassSwitchViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair first asks the finder for the view with that id, which fails with the quoted field
   * name in its message when the view is absent. It then casts the view to the field's declared
   * type, so a layout that lacks any of these ids, or holds the wrong widget type, stops binding
   * at that field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title_date, "field 'tvTitleDate'");
    target.tvTitleDate = finder.castView(view, R.id.tv_title_date, "field 'tvTitleDate'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel'");
    target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
    view = finder.findRequiredView(source, R.id.tv_already_cancel, "field 'tvAlreadyCancel'");
    target.tvAlreadyCancel = finder.castView(view, R.id.tv_already_cancel, "field 'tvAlreadyCancel'");
    view = finder.findRequiredView(source, R.id.tv_switch_class_name, "field 'tvSwitchClassName'");
    target.tvSwitchClassName = finder.castView(view, R.id.tv_switch_class_name, "field 'tvSwitchClassName'");
    view = finder.findRequiredView(source, R.id.tv_switch_class_date, "field 'tvSwitchClassDate'");
    target.tvSwitchClassDate = finder.castView(view, R.id.tv_switch_class_date, "field 'tvSwitchClassDate'");
    view = finder.findRequiredView(source, R.id.tv_target_class_name, "field 'tvTargetClassName'");
    target.tvTargetClassName = finder.castView(view, R.id.tv_target_class_name, "field 'tvTargetClassName'");
    view = finder.findRequiredView(source, R.id.tv_target_class_date, "field 'tvTargetClassDate'");
    target.tvTargetClassDate = finder.castView(view, R.id.tv_target_class_date, "field 'tvTargetClassDate'");
    view = finder.findRequiredView(source, R.id.tv_switch_student, "field 'tvSwitchStudent'");
    target.tvSwitchStudent = finder.castView(view, R.id.tv_switch_student, "field 'tvSwitchStudent'");
  }

  /**
   * Clearing the fields drops the holder's references to the views, and reading any of them after
   * this point gives null.
   */
  @Override public void unbind(T target) {
    target.tvTitleDate = null;
    target.tvDate = null;
    target.tvCancel = null;
    target.tvAlreadyCancel = null;
    target.tvSwitchClassName = null;
    target.tvSwitchClassDate = null;
    target.tvTargetClassName = null;
    target.tvTargetClassDate = null;
    target.tvSwitchStudent = null;
  }
}
