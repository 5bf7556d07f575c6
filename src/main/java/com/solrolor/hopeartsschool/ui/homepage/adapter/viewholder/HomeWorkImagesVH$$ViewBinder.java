/*
 * Connects a HomeWorkImagesVH to its item layout. bind stores five views, found by id in source,
 * in the target's fields, and unbind nulls the same five so the holder no longer points at them.
 */
package com.solrolor.hopeartsschool.ui.homepage.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solrolor.hopeartsschool.R;

public class HomeWorkImagesVH$$ViewBinder<T extends HomeWorkImagesVH> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing id makes findRequiredView fail with the quoted field name. castView then converts
   * each view to its field's type, such as LinearLayout for homeworkAdd and TextView for
   * tv_duration, and fails on a mismatch.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.homeWorkImage, "field 'homeWorkImage'");
    target.homeWorkImage = finder.castView(view, R.id.homeWorkImage, "field 'homeWorkImage'");
    view = finder.findRequiredView(source, R.id.homeworkAdd, "field 'homeworkAdd'");
    target.homeworkAdd = finder.castView(view, R.id.homeworkAdd, "field 'homeworkAdd'");
    view = finder.findRequiredView(source, R.id.homeWorkDelete, "field 'homeWorkDelete'");
    target.homeWorkDelete = finder.castView(view, R.id.homeWorkDelete, "field 'homeWorkDelete'");
    view = finder.findRequiredView(source, R.id.tv_duration, "field 'tv_duration'");
    target.tv_duration = finder.castView(view, R.id.tv_duration, "field 'tv_duration'");
    view = finder.findRequiredView(source, R.id.play, "field 'play'");
    target.play = finder.castView(view, R.id.play, "field 'play'");
  }

  @Override public void unbind(T target) {
    target.homeWorkImage = null;
    target.homeworkAdd = null;
    target.homeWorkDelete = null;
    target.tv_duration = null;
    target.play = null;
  }
}
