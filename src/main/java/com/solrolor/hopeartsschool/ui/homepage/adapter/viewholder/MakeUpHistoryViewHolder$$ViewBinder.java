/*
 * Connects a MakeUpHistoryViewHolder to its layout. bind looks up five TextViews by id in source
 * and stores them in target's fields, and unbind returns those fields to null.
 */
package com.solrolor.hopeartsschool.ui.homepage.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solrolor.hopeartsschool.R;

public class MakeUpHistoryViewHolder$$ViewBinder<T extends MakeUpHistoryViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted field name when an id is absent, and castView turns the
   * found View into the field's TextView type. Binding must succeed before load runs, since load
   * calls setText on every one of these fields.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_student_name, "field 'tvStudentName'");
    target.tvStudentName = finder.castView(view, R.id.tv_student_name, "field 'tvStudentName'");
    view = finder.findRequiredView(source, R.id.tv_class_name, "field 'tvClassName'");
    target.tvClassName = finder.castView(view, R.id.tv_class_name, "field 'tvClassName'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.tv_make_up_time, "field 'tvMakeUpTime'");
    target.tvMakeUpTime = finder.castView(view, R.id.tv_make_up_time, "field 'tvMakeUpTime'");
    view = finder.findRequiredView(source, R.id.tv_remark, "field 'tvRemark'");
    target.tvRemark = finder.castView(view, R.id.tv_remark, "field 'tvRemark'");
  }

  @Override public void unbind(T target) {
    target.tvStudentName = null;
    target.tvClassName = null;
    target.tvDate = null;
    target.tvMakeUpTime = null;
    target.tvRemark = null;
  }
}
