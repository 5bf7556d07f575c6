/*
 * Looks up the five views that SwitchClassActivity keeps as fields and assigns them. It also
 * routes clicks on three other views to the activity's single onViewClicked handler, which tells
 * them apart by id. Each lookup fails if its id is missing from the layout.
 */
package com.solrolor.hopeartsschool.ui.homepage.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solrolor.hopeartsschool.R;

public class SwitchClassActivity$$ViewBinder<T extends SwitchClassActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_course_time, "field 'tvCourseTime'");
    target.tvCourseTime = finder.castView(view, R.id.tv_course_time, "field 'tvCourseTime'");
    view = finder.findRequiredView(source, R.id.iv_select_all, "field 'ivSelectAll'");
    target.ivSelectAll = finder.castView(view, R.id.iv_select_all, "field 'ivSelectAll'");
    view = finder.findRequiredView(source, R.id.tv_select_all, "field 'tvSelectAll'");
    target.tvSelectAll = finder.castView(view, R.id.tv_select_all, "field 'tvSelectAll'");
    view = finder.findRequiredView(source, R.id.rv_student, "field 'rvStudent'");
    target.rvStudent = finder.castView(view, R.id.rv_student, "field 'rvStudent'");
    view = finder.findRequiredView(source, R.id.tv_selected_course, "field 'tvSelectedCourse'");
    target.tvSelectedCourse = finder.castView(view, R.id.tv_selected_course, "field 'tvSelectedCourse'");
    // The click targets are not stored as fields. The view variable is reused, so only the
    // listener ties each view to target.
    view = finder.findRequiredView(source, R.id.ll_select_all, "method 'onViewClicked'");
    // DebouncingOnClickListener suppresses clicks that follow each other very quickly, so a rapid
    // double tap on select-all or switch does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_select_course, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_switch, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared here. The click listeners set in bind stay on their
    // views.
    target.tvCourseTime = null;
    target.ivSelectAll = null;
    target.tvSelectAll = null;
    target.rvStudent = null;
    target.tvSelectedCourse = null;
  }
}
