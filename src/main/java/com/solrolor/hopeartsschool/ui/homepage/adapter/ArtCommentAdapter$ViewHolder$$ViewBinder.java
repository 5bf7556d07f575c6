/*
 * Binds ArtCommentAdapter.ViewHolder's avatar image and comment text fields from the row view by
 * id. unbind nulls both fields so the holder drops its view references.
 */
package com.solrolor.hopeartsschool.ui.homepage.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solrolor.hopeartsschool.R;

public class ArtCommentAdapter$ViewHolder$$ViewBinder<T extends ArtCommentAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_teacher, "field 'iv_teacher'");
    target.iv_teacher = finder.castView(view, R.id.iv_teacher, "field 'iv_teacher'");
    view = finder.findRequiredView(source, R.id.tv_comment, "field 'tv_comment'");
    target.tv_comment = finder.castView(view, R.id.tv_comment, "field 'tv_comment'");
  }

  @Override
  public void unbind(T target) {
    target.iv_teacher = null;
    target.tv_comment = null;
  }
}
