/*
 * Connects the student filter screen's views to the fields of a MakeUpStudentFilterActivity. bind
 * finds each of seven required views by id, casts it and assigns it. Only the date row gets a
 * debouncing listener, which calls the no-argument onViewClicked; the confirm, reset and root
 * clicks are attached by the activity itself in initView. unbind clears the same seven fields.
 */
package com.solrolor.hopeartsschool.ui.homepage.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solrolor.hopeartsschool.R;

public class MakeUpStudentFilterActivity$$ViewBinder<T extends MakeUpStudentFilterActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_class, "field 'rvClass'");
    target.rvClass = finder.castView(view, R.id.rv_class, "field 'rvClass'");
    view = finder.findRequiredView(source, R.id.rv_type, "field 'rvType'");
    target.rvType = finder.castView(view, R.id.rv_type, "field 'rvType'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    // The description names both the field and the click method, so a failed lookup mentions both.
    view = finder.findRequiredView(source, R.id.ll_date, "field 'llDate' and method 'onViewClicked'");
    target.llDate = finder.castView(view, R.id.ll_date, "field 'llDate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped because onViewClicked takes no argument and handles only
        // this row.
        target.onViewClicked();
      }
    });
    // Stored without a listener here; the activity sets its own click handler on it.
    view = finder.findRequiredView(source, R.id.confirmFilter, "field 'confirmFilter'");
    target.confirmFilter = finder.castView(view, R.id.confirmFilter, "field 'confirmFilter'");
    view = finder.findRequiredView(source, R.id.resetFilter, "field 'resetFilter'");
    target.resetFilter = finder.castView(view, R.id.resetFilter, "field 'resetFilter'");
    view = finder.findRequiredView(source, R.id.layout_root, "field 'layoutRoot'");
    target.layoutRoot = finder.castView(view, R.id.layout_root, "field 'layoutRoot'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the listener on the date row stays attached.
    target.rvClass = null;
    target.rvType = null;
    target.tvDate = null;
    target.llDate = null;
    target.confirmFilter = null;
    target.resetFilter = null;
    target.layoutRoot = null;
  }
}
