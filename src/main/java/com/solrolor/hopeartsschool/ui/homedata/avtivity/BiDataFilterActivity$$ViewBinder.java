/*
 * Connects BiDataFilterActivity to its layout: bind looks up six required views by id in the
 * source, casts each one to the type of its matching field, and stores it on the target. It also
 * gives the birthday row a debounced click listener that calls the target's onViewClicked. unbind
 * clears the same six fields, so the target keeps no view references afterwards. bind must run
 * before the activity touches any of these fields.
 */
package com.solrolor.hopeartsschool.ui.homedata.avtivity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solrolor.hopeartsschool.R;

public class BiDataFilterActivity$$ViewBinder<T extends BiDataFilterActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_class, "field 'rvClass'");
    target.rvClass = finder.castView(view, R.id.rv_class, "field 'rvClass'");
    view = finder.findRequiredView(source, R.id.tv_birthday, "field 'tvBirthday'");
    target.tvBirthday = finder.castView(view, R.id.tv_birthday, "field 'tvBirthday'");
    // The lookup message names both the field and the click method, so a missing view reports both
    // of its uses.
    view = finder.findRequiredView(source, R.id.ll_birthday, "field 'llBirthday' and method 'onViewClicked'");
    target.llBirthday = finder.castView(view, R.id.ll_birthday, "field 'llBirthday'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.confirmFilter, "field 'confirmFilter'");
    target.confirmFilter = finder.castView(view, R.id.confirmFilter, "field 'confirmFilter'");
    view = finder.findRequiredView(source, R.id.resetFilter, "field 'resetFilter'");
    target.resetFilter = finder.castView(view, R.id.resetFilter, "field 'resetFilter'");
    view = finder.findRequiredView(source, R.id.layout_root, "field 'layoutRoot'");
    target.layoutRoot = finder.castView(view, R.id.layout_root, "field 'layoutRoot'");
  }

  @Override public void unbind(T target) {
    target.rvClass = null;
    target.tvBirthday = null;
    target.llBirthday = null;
    target.confirmFilter = null;
    target.resetFilter = null;
    target.layoutRoot = null;
  }
}
