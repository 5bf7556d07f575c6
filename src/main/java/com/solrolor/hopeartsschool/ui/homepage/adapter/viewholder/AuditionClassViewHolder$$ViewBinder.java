/*
 * Looks up the eight views of an AuditionClassViewHolder item by resource id, casts each to its
 * field type and stores it, and unbind nulls the same eight fields. A missing id makes
 * findRequiredView fail with the quoted description. That description uses the camel-case field
 * name rather than the snake-case id.
 */
package com.solrolor.hopeartsschool.ui.homepage.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solrolor.hopeartsschool.R;

public class AuditionClassViewHolder$$ViewBinder<T extends AuditionClassViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each cast must come straight after its find because the next lookup overwrites the local view.
   * tvSelectCourse and tvRecentlyCourse are public on the holder but are bound here the same way
   * as the rest.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_class_name, "field 'tvClassName'");
    target.tvClassName = finder.castView(view, R.id.tv_class_name, "field 'tvClassName'");
    view = finder.findRequiredView(source, R.id.tv_course_tea, "field 'tvCourseTea'");
    target.tvCourseTea = finder.castView(view, R.id.tv_course_tea, "field 'tvCourseTea'");
    view = finder.findRequiredView(source, R.id.tv_course_date, "field 'tvCourseDate'");
    target.tvCourseDate = finder.castView(view, R.id.tv_course_date, "field 'tvCourseDate'");
    view = finder.findRequiredView(source, R.id.tv_branch_school, "field 'tvBranchSchool'");
    target.tvBranchSchool = finder.castView(view, R.id.tv_branch_school, "field 'tvBranchSchool'");
    view = finder.findRequiredView(source, R.id.tv_course_room, "field 'tvCourseRoom'");
    target.tvCourseRoom = finder.castView(view, R.id.tv_course_room, "field 'tvCourseRoom'");
    view = finder.findRequiredView(source, R.id.tv_audition_count, "field 'tvAuditionCount'");
    target.tvAuditionCount = finder.castView(view, R.id.tv_audition_count, "field 'tvAuditionCount'");
    view = finder.findRequiredView(source, R.id.tv_select_course, "field 'tvSelectCourse'");
    target.tvSelectCourse = finder.castView(view, R.id.tv_select_course, "field 'tvSelectCourse'");
    view = finder.findRequiredView(source, R.id.tv_recently_course, "field 'tvRecentlyCourse'");
    target.tvRecentlyCourse = finder.castView(view, R.id.tv_recently_course, "field 'tvRecentlyCourse'");
  }

  /**
   * This leaves the holder with null fields, so load must not run again before another bind.
   */
  @Override public void unbind(T target) {
    target.tvClassName = null;
    target.tvCourseTea = null;
    target.tvCourseDate = null;
    target.tvBranchSchool = null;
    target.tvCourseRoom = null;
    target.tvAuditionCount = null;
    target.tvSelectCourse = null;
    target.tvRecentlyCourse = null;
  }
}
