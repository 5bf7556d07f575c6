/*
 * Looks up the five customer information views in the given source and stores each one in the
 * matching field of the fragment, then clears those fields on unbind. bind must run before the
 * fragment touches any of these fields. findRequiredView fails when an id is missing from the
 * layout, so binding breaks early instead of leaving a field null.
 */
package com.solrolor.hopeartsschool.ui.homepage.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.widget.ItemNameTextView;

public class CustomerInformationFragment$$ViewBinder<T extends CustomerInformationFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup: each id is found, then cast to ItemNameTextView, and
    // the quoted field name only labels the error message.
    View view;
    view = finder.findRequiredView(source, R.id.it_channel, "field 'itChannel'");
    target.itChannel = finder.<ItemNameTextView>castView(view, R.id.it_channel, "field 'itChannel'");
    view = finder.findRequiredView(source, R.id.it_address, "field 'itAddress'");
    target.itAddress = finder.<ItemNameTextView>castView(view, R.id.it_address, "field 'itAddress'");
    view = finder.findRequiredView(source, R.id.it_school, "field 'itSchool'");
    target.itSchool = finder.<ItemNameTextView>castView(view, R.id.it_school, "field 'itSchool'");
    view = finder.findRequiredView(source, R.id.it_grade, "field 'itGrade'");
    target.itGrade = finder.<ItemNameTextView>castView(view, R.id.it_grade, "field 'itGrade'");
    view = finder.findRequiredView(source, R.id.it_class, "field 'itClass'");
    target.itClass = finder.<ItemNameTextView>castView(view, R.id.it_class, "field 'itClass'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the references lets the fragment drop the old view hierarchy once its view is gone.
    target.itChannel = null;
    target.itAddress = null;
    target.itSchool = null;
    target.itGrade = null;
    target.itClass = null;
  }
}
