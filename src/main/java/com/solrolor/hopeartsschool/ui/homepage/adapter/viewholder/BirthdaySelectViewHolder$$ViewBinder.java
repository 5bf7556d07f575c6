/*
 * Binds the title and two option views of a BirthdaySelectViewHolder by id, casting each to
 * TextView, and unbind nulls all three. A missing id makes findRequiredView fail with the quoted
 * field description.
 */
package com.solrolor.hopeartsschool.ui.homepage.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solrolor.hopeartsschool.R;

public class BirthdaySelectViewHolder$$ViewBinder<T extends BirthdaySelectViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.select1, "field 'select1'");
    target.select1 = finder.castView(view, R.id.select1, "field 'select1'");
    view = finder.findRequiredView(source, R.id.select2, "field 'select2'");
    target.select2 = finder.castView(view, R.id.select2, "field 'select2'");
  }

  /**
   * Until bind runs again, load on this target would dereference null views.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.select1 = null;
    target.select2 = null;
  }
}
