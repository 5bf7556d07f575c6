/*
 * Connects the nine view fields of ResourceListViewHolder to the views of a row layout, for
 * ButterKnife to call through its ViewBinder interface. bind looks up each id in source and casts
 * the view into its field. unbind sets the same nine fields back to null, so the holder no longer
 * refers to those views.
 */
package com.solrolor.hopeartsschool.ui.homepage.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solrolor.hopeartsschool.R;

public class ResourceListViewHolder$$ViewBinder<T extends com.solrolor.hopeartsschool.ui.homepage.adapter.viewholder.ResourceListViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One variable is reused for every lookup, and each findRequiredView is followed at once by
    // castView on the same id, so each pair must stay together.
    View view;
    // findRequiredView throws instead of returning null when the id is missing from source, and
    // castView throws when the view is not of the field's type. The quoted field text names the
    // field in that error, so a layout change shows up here at bind time.
    view = finder.findRequiredView(source, R.id.studentPhoto, "field 'studentPhoto'");
    target.studentPhoto = (ImageView) finder.castView(view, R.id.studentPhoto, "field 'studentPhoto'");
    view = finder.findRequiredView(source, R.id.subName, "field 'subName'");
    target.subName = (TextView) finder.castView(view, R.id.subName, "field 'subName'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = (TextView) finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.iv_sex, "field 'ivSex'");
    target.ivSex = (ImageView) finder.castView(view, R.id.iv_sex, "field 'ivSex'");
    view = finder.findRequiredView(source, R.id.tv_classification, "field 'tvClassification'");
    target.tvClassification = (TextView) finder.castView(view, R.id.tv_classification, "field 'tvClassification'");
    view = finder.findRequiredView(source, R.id.tv_connect_time, "field 'tvConnectTime'");
    target.tvConnectTime = (TextView) finder.castView(view, R.id.tv_connect_time, "field 'tvConnectTime'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
    target.tvStatus = (TextView) finder.castView(view, R.id.tv_status, "field 'tvStatus'");
    view = finder.findRequiredView(source, R.id.ll_phone, "field 'llPhone'");
    target.llPhone = (LinearLayout) finder.castView(view, R.id.ll_phone, "field 'llPhone'");
    view = finder.findRequiredView(source, R.id.ll_memo, "field 'llMemo'");
    target.llMemo = (LinearLayout) finder.castView(view, R.id.ll_memo, "field 'llMemo'");
  }

  /**
   * Clears exactly the fields that bind set, so a field added to bind needs a matching null line
   * here.
   */
  @Override
  public void unbind(T target) {
    target.studentPhoto = null;
    target.subName = null;
    target.tvName = null;
    target.ivSex = null;
    target.tvClassification = null;
    target.tvConnectTime = null;
    target.tvStatus = null;
    target.llPhone = null;
    target.llMemo = null;
  }
}
