/*
 * Attaches TerminateClassViewHolder to its row. bind resolves six ids in source, casts each view
 * to the type of its target field and stores it, and unbind nulls the same six fields. A missing
 * id or a mismatched type makes ButterKnife throw during bind, with the quoted field description
 * in the message, so the row layout must carry every one of these ids.
 */
package com.solrolor.hopeartsschool.ui.homepage.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solrolor.hopeartsschool.R;

public class TerminateClassViewHolder$$ViewBinder<T extends TerminateClassViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'");
    target.ivAvatar = finder.castView(view, R.id.iv_avatar, "field 'ivAvatar'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.retrunSubject, "field 'retrunSubject'");
    target.retrunSubject = finder.castView(view, R.id.retrunSubject, "field 'retrunSubject'");
    view = finder.findRequiredView(source, R.id.retrunResaon, "field 'retrunResaon'");
    target.retrunResaon = finder.castView(view, R.id.retrunResaon, "field 'retrunResaon'");
    // returnStatus is the only ImageView besides the avatar; the rest are TextViews.
    view = finder.findRequiredView(source, R.id.returnStatus, "field 'returnStatus'");
    target.returnStatus = finder.castView(view, R.id.returnStatus, "field 'returnStatus'");
    view = finder.findRequiredView(source, R.id.classDate, "field 'classDate'");
    target.classDate = finder.castView(view, R.id.classDate, "field 'classDate'");
  }

  @Override public void unbind(T target) {
    target.ivAvatar = null;
    target.tv_name = null;
    target.retrunSubject = null;
    target.retrunResaon = null;
    target.returnStatus = null;
    target.classDate = null;
  }
}
