/*
 * Binds WorkPhotoViewActivity's four view fields to views in its layout and releases them again.
 * bind looks up each id in the source and casts the view to the type of the matching field.
 * ButterKnife treats each lookup as required, so binding fails when an id is absent. unbind nulls
 * the same four fields so the activity stops holding those views.
 */
package com.solrolor.hopeartsschool.ui.homepage.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solrolor.hopeartsschool.R;

public class WorkPhotoViewActivity$$ViewBinder<T extends WorkPhotoViewActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pointTips, "field 'pointTips'");
    target.pointTips = finder.castView(view, R.id.pointTips, "field 'pointTips'");
    view = finder.findRequiredView(source, R.id.pager, "field 'mPager'");
    target.mPager = finder.castView(view, R.id.pager, "field 'mPager'");
    view = finder.findRequiredView(source, R.id.photoLayout, "field 'photoLayout'");
    target.photoLayout = finder.castView(view, R.id.photoLayout, "field 'photoLayout'");
    view = finder.findRequiredView(source, R.id.ivBack, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.ivBack, "field 'ivBack'");
  }

  @Override
  public void unbind(T target) {
    target.pointTips = null;
    target.mPager = null;
    target.photoLayout = null;
    target.ivBack = null;
  }
}
