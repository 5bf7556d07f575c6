/*
 * Wires TerminateClassRecordViewHolder to its row. bind finds six views by id in source and
 * assigns each, after a cast, to the holder field of the same description, and unbind sets all six
 * back to null. The string passed with each call names the field, and ButterKnife uses it in the
 * exception it throws when the view is missing or of the wrong type.
 */
package com.solrolor.hopeartsschool.ui.homepage.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solrolor.hopeartsschool.R;

public class TerminateClassRecordViewHolder$$ViewBinder<T extends TerminateClassRecordViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'");
    target.ivAvatar = finder.castView(view, R.id.iv_avatar, "field 'ivAvatar'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.retrunSubject, "field 'retrunSubject'");
    target.retrunSubject = finder.castView(view, R.id.retrunSubject, "field 'retrunSubject'");
    view = finder.findRequiredView(source, R.id.retrunData, "field 'retrunData'");
    target.retrunData = finder.castView(view, R.id.retrunData, "field 'retrunData'");
    view = finder.findRequiredView(source, R.id.returnStatus, "field 'returnStatus'");
    // returnStatus is cast to ImageView here because the field is declared as one, unlike its
    // TextView neighbors.
    target.returnStatus = finder.castView(view, R.id.returnStatus, "field 'returnStatus'");
    view = finder.findRequiredView(source, R.id.reason, "field 'reason'");
    target.reason = finder.castView(view, R.id.reason, "field 'reason'");
  }

  @Override public void unbind(T target) {
    target.ivAvatar = null;
    target.tv_name = null;
    target.retrunSubject = null;
    target.retrunData = null;
    target.returnStatus = null;
    target.reason = null;
  }
}
