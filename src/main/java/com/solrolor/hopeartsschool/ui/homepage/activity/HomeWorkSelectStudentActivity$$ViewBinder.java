/*
 * Binds and releases the activity's view fields through ButterKnife. bind looks up each of five
 * views by resource id in source and casts it to the field's declared type, using the quoted field
 * name in the error if a view is missing or has the wrong type. unbind sets the same five fields
 * back to null, so the activity stops holding the views after teardown.
 */
package com.solrolor.hopeartsschool.ui.homepage.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solrolor.hopeartsschool.R;
import com.solrolor.www.lib.widget.emptypage.EmptyPageLayout;

public class HomeWorkSelectStudentActivity$$ViewBinder<T extends HomeWorkSelectStudentActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView and castView pair must use the same id, and the order of lookups has no
   * effect on the result.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lessonTime, "field 'lessonTime'");
    target.lessonTime = finder.castView(view, R.id.lessonTime, "field 'lessonTime'");
    view = finder.findRequiredView(source, R.id.emptyPage, "field 'emptyPage'");
    target.emptyPage = finder.castView(view, R.id.emptyPage, "field 'emptyPage'");
    view = finder.findRequiredView(source, R.id.rl_content, "field 'rlContent'");
    target.rlContent = finder.castView(view, R.id.rl_content, "field 'rlContent'");
    view = finder.findRequiredView(source, R.id.studentTiaochu, "field 'studentTiaochu'");
    target.studentTiaochu = finder.castView(view, R.id.studentTiaochu, "field 'studentTiaochu'");
    view = finder.findRequiredView(source, R.id.attendanceCommit, "field 'attendanceCommit'");
    target.attendanceCommit = finder.castView(view, R.id.attendanceCommit, "field 'attendanceCommit'");
  }

  /**
   * Clears exactly the fields assigned in bind, so a field added to one method needs a matching
   * line in the other.
   */
  @Override public void unbind(T target) {
    target.lessonTime = null;
    target.emptyPage = null;
    target.rlContent = null;
    target.studentTiaochu = null;
    target.attendanceCommit = null;
  }
}
