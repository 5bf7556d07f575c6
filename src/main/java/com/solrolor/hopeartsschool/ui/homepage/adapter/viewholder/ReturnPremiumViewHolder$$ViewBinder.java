/*
 * Connects ReturnPremiumViewHolder's five fields (an avatar image, three text views and a status
 * image) to its row's views, for ButterKnife to call through its ViewBinder interface. unbind sets
 * the same five fields back to null.
 */
package com.solrolor.hopeartsschool.ui.homepage.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solrolor.hopeartsschool.R;

public class ReturnPremiumViewHolder$$ViewBinder<T extends com.solrolor.hopeartsschool.ui.homepage.adapter.viewholder.ReturnPremiumViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id or a view of the wrong type throws an error naming the quoted field, so layout
    // mismatches surface at bind time.
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'");
    target.ivAvatar = (ImageView) finder.castView(view, R.id.iv_avatar, "field 'ivAvatar'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = (TextView) finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.retrunSubject, "field 'retrunSubject'");
    target.retrunSubject = (TextView) finder.castView(view, R.id.retrunSubject, "field 'retrunSubject'");
    view = finder.findRequiredView(source, R.id.retrunResaon, "field 'retrunResaon'");
    target.retrunResaon = (TextView) finder.castView(view, R.id.retrunResaon, "field 'retrunResaon'");
    view = finder.findRequiredView(source, R.id.returnStatus, "field 'returnStatus'");
    target.returnStatus = (ImageView) finder.castView(view, R.id.returnStatus, "field 'returnStatus'");
  }

  /**
   * Clears each field that bind set, so a new field needs a line in both methods.
   */
  @Override
  public void unbind(T target) {
    target.ivAvatar = null;
    target.tv_name = null;
    target.retrunSubject = null;
    target.retrunResaon = null;
    target.returnStatus = null;
  }
}
