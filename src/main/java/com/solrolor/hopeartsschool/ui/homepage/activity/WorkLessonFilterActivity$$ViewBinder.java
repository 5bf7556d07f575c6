/*
 * Connects the time filter screen's views to the activity: two action buttons, a root layout and
 * six period options. All eight TextViews also get a click listener that forwards to
 * onViewClicked, so one method handles every tap, while layoutRoot is bound only as a field.
 * unbind nulls all nine fields but leaves the listeners on the views.
 */
package com.solrolor.hopeartsschool.ui.homepage.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solrolor.hopeartsschool.R;

public class WorkLessonFilterActivity$$ViewBinder<T extends WorkLessonFilterActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * target is final because the anonymous listeners capture it and call back into it on each
   * click.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The message names both the field and the method, so a missing id reports that the click
    // binding failed as well.
    view = (View) finder.findRequiredView(source, R.id.confirmFilter, "field 'confirmFilter' and method 'onViewClicked'");
    target.confirmFilter = (TextView) finder.castView(view, R.id.confirmFilter, "field 'confirmFilter'");
    // DebouncingOnClickListener drops any click that arrives before the main thread has run the
    // re-enable task posted by the previous click, across all such listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.resetFilter, "field 'resetFilter' and method 'onViewClicked'");
    target.resetFilter = (TextView) finder.castView(view, R.id.resetFilter, "field 'resetFilter'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // layoutRoot gets no listener, so taps on it never reach onViewClicked.
    view = (View) finder.findRequiredView(source, R.id.layout_root, "field 'layoutRoot'");
    target.layoutRoot = (LinearLayout) finder.castView(view, R.id.layout_root, "field 'layoutRoot'");
    view = (View) finder.findRequiredView(source, R.id.tvToday, "field 'tvToday' and method 'onViewClicked'");
    target.tvToday = (TextView) finder.castView(view, R.id.tvToday, "field 'tvToday'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tvYestToday, "field 'tvYestToday' and method 'onViewClicked'");
    target.tvYestToday = (TextView) finder.castView(view, R.id.tvYestToday, "field 'tvYestToday'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.thisWeek, "field 'thisWeek' and method 'onViewClicked'");
    target.thisWeek = (TextView) finder.castView(view, R.id.thisWeek, "field 'thisWeek'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.lastWeek, "field 'lastWeek' and method 'onViewClicked'");
    target.lastWeek = (TextView) finder.castView(view, R.id.lastWeek, "field 'lastWeek'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.thisMonth, "field 'thisMonth' and method 'onViewClicked'");
    target.thisMonth = (TextView) finder.castView(view, R.id.thisMonth, "field 'thisMonth'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.lastMonth, "field 'lastMonth' and method 'onViewClicked'");
    target.lastMonth = (TextView) finder.castView(view, R.id.lastMonth, "field 'lastMonth'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.confirmFilter = null;
    target.resetFilter = null;
    target.layoutRoot = null;
    target.tvToday = null;
    target.tvYestToday = null;
    target.thisWeek = null;
    target.lastWeek = null;
    target.thisMonth = null;
    target.lastMonth = null;
  }
}
