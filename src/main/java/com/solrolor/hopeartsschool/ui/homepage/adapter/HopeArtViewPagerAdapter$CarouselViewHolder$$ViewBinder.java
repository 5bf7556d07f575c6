/*
 * Binds the carousel ImageView of a CarouselViewHolder by its id in the item view and clears it on
 * unbind; findRequiredView makes a layout without that id fail at bind time.
 */
package com.solrolor.hopeartsschool.ui.homepage.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.solrolor.hopeartsschool.R;

public class HopeArtViewPagerAdapter$CarouselViewHolder$$ViewBinder<T extends HopeArtViewPagerAdapter.CarouselViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.carousel, "field 'carousel'");
    target.carousel = (ImageView) finder.castView(view, R.id.carousel, "field 'carousel'");
  }

  @Override public void unbind(T target) {
    target.carousel = null;
  }
}
