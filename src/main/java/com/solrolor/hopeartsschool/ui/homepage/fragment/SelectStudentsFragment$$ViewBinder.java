/*
 * Binds SelectStudentsFragment's student list, letter index bar and letter overlay text by
 * resource id, casting each to its field type. Unbind sets all three back to null.
 */
package com.solrolor.hopeartsschool.ui.homepage.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.widget.LetterListView;

public class SelectStudentsFragment$$ViewBinder<T extends SelectStudentsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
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
    // Because tvLetter is nulled here, the fragment's delayed overlay hide checks it for null
    // before use.
    target.tvLetter = null;
  }
}
