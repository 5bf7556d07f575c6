/*
 * Binds the recycleEmptypage and tvToSwitch views of a ClassSwitchRecordActivity by id, and routes
 * clicks on tvToSwitch to the target's onViewClicked. unbind only nulls the two fields; the click
 * listener stays on the view.
 */
package com.solrolor.hopeartsschool.ui.homepage.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solrolor.hopeartsschool.R;
import com.solrolor.www.lib.widget.pullrefresh.RecycleviewEmptypage;

public class ClassSwitchRecordActivity$$ViewBinder<T extends ClassSwitchRecordActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycleEmptypage, "field 'recycleEmptypage'");
    target.recycleEmptypage = finder.castView(view, R.id.recycleEmptypage, "field 'recycleEmptypage'");
    view = finder.findRequiredView(source, R.id.tv_to_switch, "field 'tvToSwitch' and method 'onViewClicked'");
    target.tvToSwitch = finder.castView(view, R.id.tv_to_switch, "field 'tvToSwitch'");
    // The debouncing listener ignores rapid repeat clicks, so one tap opens the next screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.recycleEmptypage = null;
    target.tvToSwitch = null;
  }
}
