/*
 * Wires the avatar image and two text views of a PersonalMarketViewHolder row, and nulls them in
 * unbind.
 */
package com.solrolor.hopeartsschool.ui.homedata.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solrolor.hopeartsschool.R;

public class PersonalMarketViewHolder$$ViewBinder<T extends PersonalMarketViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The layout id iv_avatar differs from the field name ivAvatar; the quoted field name is what
    // any lookup error reports.
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'");
    target.ivAvatar = finder.castView(view, R.id.iv_avatar, "field 'ivAvatar'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tvDate, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tvDate, "field 'tvDate'");
  }

  /**
   * After this, the holder's load would throw on the null views until it is bound again.
   */
  @Override public void unbind(T target) {
    target.ivAvatar = null;
    target.tv_name = null;
    target.tvDate = null;
  }
}
