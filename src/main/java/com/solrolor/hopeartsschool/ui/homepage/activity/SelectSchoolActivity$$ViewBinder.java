/*
 * Connects SelectSchoolActivity's layout to its seven bound fields. bind finds each required view
 * by id in source and casts it into the matching field of target. It gives search_layout a
 * debouncing click listener that calls the target's no-argument onViewClicked. unbind sets all
 * seven fields back to null, which the activity's delayed overlay hide checks for.
 */
package com.solrolor.hopeartsschool.ui.homepage.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.widget.LetterListView;
import com.solrolor.hopeartsschool.widget.TitleBar;

public class SelectSchoolActivity$$ViewBinder<T extends SelectSchoolActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.search, "field 'search'");
    target.search = finder.castView(view, R.id.search, "field 'search'");
    view = finder.findRequiredView(source, R.id.clear, "field 'clear'");
    target.clear = finder.castView(view, R.id.clear, "field 'clear'");
    // search_layout is both stored and made clickable, so its description names the field and the
    // method for the missing-view error.
    view = finder.findRequiredView(source, R.id.search_layout, "field 'searchLayout' and method 'onViewClicked'");
    target.searchLayout = finder.castView(view, R.id.search_layout, "field 'searchLayout'");
    // DebouncingOnClickListener drops quick repeat clicks, so a fast double tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.lv_school, "field 'lvSchool'");
    target.lvSchool = finder.castView(view, R.id.lv_school, "field 'lvSchool'");
    view = finder.findRequiredView(source, R.id.lv_letter, "field 'lvLetter'");
    target.lvLetter = finder.castView(view, R.id.lv_letter, "field 'lvLetter'");
    view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.titleBar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.tvLetter, "field 'tvLetter'");
    target.tvLetter = finder.castView(view, R.id.tvLetter, "field 'tvLetter'");
  }

  @Override public void unbind(T target) {
    target.search = null;
    target.clear = null;
    target.searchLayout = null;
    target.lvSchool = null;
    target.lvLetter = null;
    target.titleBar = null;
    target.tvLetter = null;
  }
}
