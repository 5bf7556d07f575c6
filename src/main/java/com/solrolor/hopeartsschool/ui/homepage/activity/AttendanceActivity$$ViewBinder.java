/*
 * Binds thirteen view fields of AttendanceActivity to the views with matching ids and later clears
 * them. bind looks up each id as a required view inside source and casts it to the field's
 * declared type. A missing id or a view of the wrong class stops binding with an error that names
 * the field. unbind sets every one of those thirteen fields back to null, so the activity no
 * longer holds the views.
 */
package com.solrolor.hopeartsschool.ui.homepage.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.widget.calendarview.CalendarContainer;
import com.solrolor.hopeartsschool.widget.calendarview.ScrollableLayout;
import com.solrolor.www.lib.widget.emptypage.EmptyPageLayout;

// Generated code from Butter Knife. Do not modify!
public class AttendanceActivity$$ViewBinder<T extends com.solrolor.hopeartsschool.ui.homepage.activity.AttendanceActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * One View local is reused for every lookup. Each pair of lines finds the view and then casts
   * it. The quoted field description only appears in the error raised when either step fails.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.timeTableCalender, "field 'timeTableCalender'");
    target.timeTableCalender = (LinearLayout) finder.castView(view, R.id.timeTableCalender, "field 'timeTableCalender'");
    view = (View) finder.findRequiredView(source, R.id.timeTableList, "field 'timeTableList'");
    target.timeTableList = (RecyclerView) finder.castView(view, R.id.timeTableList, "field 'timeTableList'");
    view = (View) finder.findRequiredView(source, R.id.calendarContainer, "field 'calendarContainer'");
    target.calendarContainer = (CalendarContainer) finder.castView(view, R.id.calendarContainer, "field 'calendarContainer'");
    view = (View) finder.findRequiredView(source, R.id.scroller, "field 'scroller'");
    target.scroller = (ScrollableLayout) finder.castView(view, R.id.scroller, "field 'scroller'");
    view = (View) finder.findRequiredView(source, R.id.timeTableDate, "field 'timeTableDate'");
    target.timeTableDate = (TextView) finder.castView(view, R.id.timeTableDate, "field 'timeTableDate'");
    view = (View) finder.findRequiredView(source, R.id.tv_sync, "field 'tv_sync'");
    target.tv_sync = (TextView) finder.castView(view, R.id.tv_sync, "field 'tv_sync'");
    view = (View) finder.findRequiredView(source, R.id.noTimeTableTip, "field 'noTimeTableTip'");
    target.noTimeTableTip = (TextView) finder.castView(view, R.id.noTimeTableTip, "field 'noTimeTableTip'");
    view = (View) finder.findRequiredView(source, R.id.emptyPage, "field 'emptyPage'");
    target.emptyPage = (EmptyPageLayout) finder.castView(view, R.id.emptyPage, "field 'emptyPage'");
    view = (View) finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = (ImageView) finder.castView(view, R.id.back, "field 'back'");
    view = (View) finder.findRequiredView(source, R.id.left_time, "field 'left_time'");
    target.left_time = (ImageView) finder.castView(view, R.id.left_time, "field 'left_time'");
    view = (View) finder.findRequiredView(source, R.id.right_time, "field 'right_time'");
    target.right_time = (ImageView) finder.castView(view, R.id.right_time, "field 'right_time'");
    view = (View) finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = (TextView) finder.castView(view, R.id.time, "field 'time'");
    // This is the last lookup. A failure on any earlier line stops bind there, so the fields after
    // it stay unassigned.
    view = (View) finder.findRequiredView(source, R.id.timeTableClassBuKe, "field 'timeTableClassBuKe'");
    target.timeTableClassBuKe = (TextView) finder.castView(view, R.id.timeTableClassBuKe, "field 'timeTableClassBuKe'");
  }

  /**
   * Nulls exactly the fields that bind assigned, in the same order. It does not touch the views
   * themselves, so any listeners set on them stay in place.
   */
  @Override public void unbind(T target) {
    target.timeTableCalender = null;
    target.timeTableList = null;
    target.calendarContainer = null;
    target.scroller = null;
    target.timeTableDate = null;
    target.tv_sync = null;
    target.noTimeTableTip = null;
    target.emptyPage = null;
    target.back = null;
    target.left_time = null;
    target.right_time = null;
    target.time = null;
    target.timeTableClassBuKe = null;
  }
}
