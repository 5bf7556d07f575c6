/*
 * Connects the layout's views to SelectStudentActivity fields when bind runs, and releases them in
 * unbind. bind looks up six views by id, casts each to its field's type and assigns it to the
 * target. The commit button also gets a debouncing listener that forwards taps to onViewClicked.
 */
package com.solrolor.hopeartsschool.ui.homepage.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solrolor.hopeartsschool.R;
import com.solrolor.www.lib.widget.emptypage.EmptyPageLayout;

public class SelectStudentActivity$$ViewBinder<T extends SelectStudentActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when an id is absent, so the layout must contain all six views; the
    // description string names the field in that error.
    view = finder.findRequiredView(source, R.id.lessonTime, "field 'lessonTime'");
    target.lessonTime = finder.castView(view, R.id.lessonTime, "field 'lessonTime'");
    view = finder.findRequiredView(source, R.id.emptyPage, "field 'emptyPage'");
    target.emptyPage = finder.castView(view, R.id.emptyPage, "field 'emptyPage'");
    view = finder.findRequiredView(source, R.id.rl_content, "field 'rlContent'");
    target.rlContent = finder.castView(view, R.id.rl_content, "field 'rlContent'");
    view = finder.findRequiredView(source, R.id.attendanceCommit, "field 'attendanceCommit' and method 'onViewClicked'");
    target.attendanceCommit = finder.castView(view, R.id.attendanceCommit, "field 'attendanceCommit'");
    // DebouncingOnClickListener filters out taps that follow each other too quickly, so a fast
    // double tap does not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.studentTiaochu, "field 'studentTiaochu'");
    target.studentTiaochu = finder.castView(view, R.id.studentTiaochu, "field 'studentTiaochu'");
    view = finder.findRequiredView(source, R.id.gundongTip, "field 'gundongTip'");
    target.gundongTip = finder.castView(view, R.id.gundongTip, "field 'gundongTip'");
  }

  @Override
  public void unbind(T target) {
    // Every field is null after this, so the activity must not touch its views once unbound.
    target.lessonTime = null;
    target.emptyPage = null;
    target.rlContent = null;
    target.attendanceCommit = null;
    target.studentTiaochu = null;
    target.gundongTip = null;
  }
}
