/*
 * Wires the four text views of a PersonalEduClassViewHolder row: bind looks up each id in the
 * source view, casts it to TextView and stores it in the field, and unbind nulls them all.
 */
package com.solrolor.hopeartsschool.ui.homedata.adapter.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solrolor.hopeartsschool.R;

public class PersonalEduClassViewHolder$$ViewBinder<T extends PersonalEduClassViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id or a view of another type makes the lookup fail with an error naming the field,
    // before the later fields are set.
    view = finder.findRequiredView(source, R.id.tvCount, "field 'tvCount'");
    target.tvCount = finder.castView(view, R.id.tvCount, "field 'tvCount'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tvDate, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tvDate, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.tvLocation, "field 'tvLocation'");
    target.tvLocation = finder.castView(view, R.id.tvLocation, "field 'tvLocation'");
  }

  @Override public void unbind(T target) {
    target.tvCount = null;
    target.tv_name = null;
    target.tvDate = null;
    target.tvLocation = null;
  }
}
