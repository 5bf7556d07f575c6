/*
 * Binds the four text views of a TouchRecordViewHolder. bind finds each id in source and stores
 * the cast view in the matching field, and unbind clears all four. ButterKnife throws from bind if
 * any id is missing from the layout or a view is not a TextView, naming the field from the quoted
 * description.
 */
package com.solrolor.hopeartsschool.ui.homepage.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solrolor.hopeartsschool.R;

public class TouchRecordViewHolder$$ViewBinder<T extends TouchRecordViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_contact_time, "field 'tvContactTime'");
    target.tvContactTime = finder.castView(view, R.id.tv_contact_time, "field 'tvContactTime'");
    view = finder.findRequiredView(source, R.id.tv_contact_title, "field 'tvContactTitle'");
    target.tvContactTitle = finder.castView(view, R.id.tv_contact_title, "field 'tvContactTitle'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.tv_intent, "field 'tvIntent'");
    target.tvIntent = finder.castView(view, R.id.tv_intent, "field 'tvIntent'");
  }

  @Override public void unbind(T target) {
    target.tvContactTime = null;
    target.tvContactTitle = null;
    target.tvContent = null;
    target.tvIntent = null;
  }
}
