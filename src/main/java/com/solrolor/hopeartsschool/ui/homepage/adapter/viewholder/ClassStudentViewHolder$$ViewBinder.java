/*
 * Binds the avatar, trial marker, name, container and selection icon views of a
 * ClassStudentViewHolder by id, casting each to its field type, and unbind nulls all five fields.
 * A missing id makes findRequiredView fail with the quoted field description. llContainer is cast
 * to LinearLayout and the two images to ImageView.
 */
package com.solrolor.hopeartsschool.ui.homepage.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solrolor.hopeartsschool.R;

public class ClassStudentViewHolder$$ViewBinder<T extends ClassStudentViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * The local view is overwritten by each lookup, so each cast has to come straight after its
   * find.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'");
    target.ivAvatar = finder.castView(view, R.id.iv_avatar, "field 'ivAvatar'");
    view = finder.findRequiredView(source, R.id.tv_experiencing, "field 'tvExperiencing'");
    target.tvExperiencing = finder.castView(view, R.id.tv_experiencing, "field 'tvExperiencing'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.ll_container, "field 'llContainer'");
    target.llContainer = finder.castView(view, R.id.ll_container, "field 'llContainer'");
    view = finder.findRequiredView(source, R.id.iv_select_status, "field 'ivSelectStatus'");
    target.ivSelectStatus = finder.castView(view, R.id.iv_select_status, "field 'ivSelectStatus'");
  }

  @Override public void unbind(T target) {
    target.ivAvatar = null;
    target.tvExperiencing = null;
    target.tvName = null;
    target.llContainer = null;
    target.ivSelectStatus = null;
  }
}
