/*
 * Connects the comment screen's eight annotated view fields to the views in its layout. bind looks
 * up each view by id in the source, casts it to the field's declared type and assigns it. unbind
 * sets the same eight fields back to null so the activity no longer refers to them after teardown.
 */
package com.solrolor.hopeartsschool.ui.homepage.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.widget.CallbackableScrollView;
import com.solrolor.hopeartsschool.widget.autoscrollviewpager.AutoScrollViewPager;
import com.solrolor.www.lib.widget.emptypage.EmptyPageLayout;

public class ArtCommentActivity$$ViewBinder<T extends ArtCommentActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required, so the layout has to contain all eight ids; the field name in the
    // message identifies which one failed.
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'swipeTarget'");
    target.swipeTarget = finder.castView(view, R.id.swipe_target, "field 'swipeTarget'");
    view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
    target.banner = finder.castView(view, R.id.banner, "field 'banner'");
    view = finder.findRequiredView(source, R.id.autoScrollDotsContainer, "field 'autoScrollDotsContainer'");
    target.autoScrollDotsContainer = finder.castView(view, R.id.autoScrollDotsContainer, "field 'autoScrollDotsContainer'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.editComment, "field 'editComment'");
    target.editComment = finder.castView(view, R.id.editComment, "field 'editComment'");
    view = finder.findRequiredView(source, R.id.tvCommit, "field 'tvCommit'");
    target.tvCommit = finder.castView(view, R.id.tvCommit, "field 'tvCommit'");
    view = finder.findRequiredView(source, R.id.emptyPage, "field 'emptyPage'");
    target.emptyPage = finder.castView(view, R.id.emptyPage, "field 'emptyPage'");
    view = finder.findRequiredView(source, R.id.tvDate, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tvDate, "field 'tvDate'");
  }

  /**
   * unbind must clear every field that bind sets; a field added to bind but not here would keep
   * its view reachable after unbinding.
   */
  @Override
  public void unbind(T target) {
    target.swipeTarget = null;
    target.banner = null;
    target.autoScrollDotsContainer = null;
    target.recyclerView = null;
    target.editComment = null;
    target.tvCommit = null;
    target.emptyPage = null;
    target.tvDate = null;
  }
}
