/*
 * Connects a SwitchSchoolViewHolder to its row views through ButterKnife. bind looks up each of
 * the four ids in source, casts the view to the matching field's type and stores it. unbind clears
 * those same fields, so the holder no longer references the views.
 */
package com.solrolor.hopeartsschool.ui.homepage.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solrolor.hopeartsschool.R;

public class SwitchSchoolViewHolder$$ViewBinder<T extends SwitchSchoolViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws if an id is absent from source, and castView throws if the view's
   * class does not fit the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'");
    target.ivAvatar = finder.castView(view, R.id.iv_avatar, "field 'ivAvatar'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.retrunSubject, "field 'retrunSubject'");
    target.retrunSubject = finder.castView(view, R.id.retrunSubject, "field 'retrunSubject'");
    view = finder.findRequiredView(source, R.id.retrunResaon, "field 'retrunResaon'");
    target.retrunResaon = finder.castView(view, R.id.retrunResaon, "field 'retrunResaon'");
  }

  @Override public void unbind(T target) {
    target.ivAvatar = null;
    target.tv_name = null;
    target.retrunSubject = null;
    target.retrunResaon = null;
  }
}
