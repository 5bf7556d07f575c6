/*
 * Binds the CalendarContainer's ViewPager field to the view with id calendar, failing through the
 * finder if that view is missing or is not a ViewPager, and sets the field back to null on unbind.
 */
package com.solrolor.hopeartsschool.widget.calendarview;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.solrolor.hopeartsschool.R;

public class CalendarContainer$$ViewBinder<T extends com.solrolor.hopeartsschool.widget.calendarview.CalendarContainer> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.calendar, "field 'calendar'");
    target.calendar = (ViewPager) finder.castView(view, R.id.calendar, "field 'calendar'");
  }

  @Override
  public void unbind(T target) {
    target.calendar = null;
  }
}
