/*
 * Wires StudentAttendActivity's attendance views into its fields and later releases them. bind
 * looks up each id from the given source through the Finder and casts it into the matching field.
 * It also attaches click listeners to the submit and absence views, and both listeners forward to
 * onViewClicked. unbind nulls the same ten fields. bind has to run before the activity reads any
 * of these fields.
 */
package com.solrolor.hopeartsschool.ui.homepage.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solrolor.hopeartsschool.R;
import com.solrolor.www.lib.widget.emptypage.EmptyPageLayout;

public class StudentAttendActivity$$ViewBinder<T extends StudentAttendActivity> implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source)
  {
    View view;
    // findRequiredView fails when the id is absent from the source, and the quoted description
    // names the field in that error.
    view = finder.findRequiredView(source, R.id.lessonTime, "field 'lessonTime'");
    // castView converts the found view to the field's declared type, here a TextView.
    target.lessonTime = finder.castView(view, R.id.lessonTime, "field 'lessonTime'");
    view = finder.findRequiredView(source, R.id.attendanceCount, "field 'attendanceCount'");
    target.attendanceCount = finder.castView(view, R.id.attendanceCount, "field 'attendanceCount'");
    view = finder.findRequiredView(source, R.id.displayData, "field 'displayData'");
    target.displayData = finder.castView(view, R.id.displayData, "field 'displayData'");
    view = finder.findRequiredView(source, R.id.bottomNavBar, "field 'bottomNavBar'");
    target.bottomNavBar = finder.castView(view, R.id.bottomNavBar, "field 'bottomNavBar'");
    view = finder.findRequiredView(source, R.id.emptyPage, "field 'emptyPage'");
    target.emptyPage = finder.castView(view, R.id.emptyPage, "field 'emptyPage'");
    view = finder.findRequiredView(source, R.id.rl_content, "field 'rlContent'");
    target.rlContent = finder.castView(view, R.id.rl_content, "field 'rlContent'");
    view = finder.findRequiredView(source, R.id.attendanceCommit, "field 'attendanceCommit' and method 'onViewClicked'");
    target.attendanceCommit = finder.castView(view, R.id.attendanceCommit, "field 'attendanceCommit'");
    // ButterKnife's debouncing listener drops a second click that arrives before the first has
    // been handled, so a rapid double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View p0)
      {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.studentTiaochu, "field 'studentTiaochu'");
    target.studentTiaochu = finder.castView(view, R.id.studentTiaochu, "field 'studentTiaochu'");
    view = finder.findRequiredView(source, R.id.gundongTip, "field 'gundongTip'");
    target.gundongTip = finder.castView(view, R.id.gundongTip, "field 'gundongTip'");
    // The description names both the field and onViewClicked because this one view fills a field
    // and also gets a listener.
    view = finder.findRequiredView(source, R.id.tv_truancy, "field 'tvTruncy' and method 'onViewClicked'");
    target.tvTruncy = finder.castView(view, R.id.tv_truancy, "field 'tvTruncy'");
    // This listener shares onViewClicked with attendanceCommit, which tells the two apart by view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View p0)
      {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target)
  {
    // unbind clears only the field references; the click listeners set in bind stay on the views.
    target.lessonTime = null;
    target.attendanceCount = null;
    target.displayData = null;
    target.bottomNavBar = null;
    target.emptyPage = null;
    target.rlContent = null;
    target.attendanceCommit = null;
    target.studentTiaochu = null;
    target.gundongTip = null;
    target.tvTruncy = null;
  }
}
