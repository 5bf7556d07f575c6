/*
 * Copies four views from the inflated layout into the activity's fields and wires a click on the
 * search area to the activity's onViewClicked. Each lookup is required, so a missing id fails
 * during bind rather than later. unbind clears only the four fields and leaves the click listener
 * in place.
 */
package com.solrolor.hopeartsschool.ui.homepage.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.widget.LetterListView;

public class MyStudentsActivity$$ViewBinder<T extends MyStudentsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.search, "field 'search'");
    target.search = finder.castView(view, R.id.search, "field 'search'");
    view = finder.findRequiredView(source, R.id.lv_student, "field 'lvStudent'");
    target.lvStudent = finder.castView(view, R.id.lv_student, "field 'lvStudent'");
    view = finder.findRequiredView(source, R.id.lv_letter, "field 'lvLetter'");
    target.lvLetter = finder.castView(view, R.id.lv_letter, "field 'lvLetter'");
    view = finder.findRequiredView(source, R.id.tvLetter, "field 'tvLetter'");
    target.tvLetter = finder.castView(view, R.id.tvLetter, "field 'tvLetter'");
    // search_layout is looked up only to attach the click handler and is not stored on the target.
    view = finder.findRequiredView(source, R.id.search_layout, "method 'onViewClicked'");
    // DebouncingOnClickListener drops taps that come too close together, so rapid taps on the
    // search area open the search screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    target.search = null;
    target.lvStudent = null;
    target.lvLetter = null;
    target.tvLetter = null;
  }
}
