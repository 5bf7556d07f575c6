/*
 * Binds the three views StudentsFragment uses through ButterKnife. bind finds each id in the
 * source, casts the view to the field's type and assigns it. unbind sets the same fields back to
 * null, so the fragment stops holding its views.
 */
package com.solrolor.hopeartsschool.ui.homepage.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.widget.LetterListView;

public class StudentsFragment$$ViewBinder<T extends StudentsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the field name in its message when the id is absent, instead of
    // leaving the field null.
    view = finder.findRequiredView(source, R.id.lvlist, "field 'lvlist'");
    target.lvlist = finder.castView(view, R.id.lvlist, "field 'lvlist'");
    view = finder.findRequiredView(source, R.id.ltlvlist, "field 'ltlvlist'");
    target.ltlvlist = finder.castView(view, R.id.ltlvlist, "field 'ltlvlist'");
    view = finder.findRequiredView(source, R.id.tvLetter, "field 'tvLetter'");
    target.tvLetter = finder.castView(view, R.id.tvLetter, "field 'tvLetter'");
  }

  @Override
  public void unbind(T target) {
    target.lvlist = null;
    target.ltlvlist = null;
    target.tvLetter = null;
  }
}
