/*
 * Looks up the name and selector views in a QieHuanPinPaiViewHolder's row and stores them in its
 * fields, and clears both fields again on unbind.
 */
package com.solrolor.hopeartsschool.ui.mine.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solrolor.hopeartsschool.R;

public class QieHuanPinPaiViewHolder$$ViewBinder<T extends QieHuanPinPaiViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, so the row layout must contain both name and
    // selector.
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.selector, "field 'selector'");
    target.selector = finder.castView(view, R.id.selector, "field 'selector'");
  }

  @Override public void unbind(T target) {
    target.name = null;
    target.selector = null;
  }
}
