/*
 * Looks up six views in the source by resource id, stores them in the target activity's fields,
 * and clears those fields again in unbind. Two of the views, deadLine and selectStu, also get
 * click listeners that forward to the activity's single onViewClicked handler, which tells them
 * apart by view id. The lookups use ButterKnife's required form, so a layout missing any of these
 * ids fails at bind time rather than leaving a null field.
 */
package com.solrolor.hopeartsschool.ui.homepage.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solrolor.hopeartsschool.R;

public class ReleaseWorkActivity$$ViewBinder<T extends com.solrolor.hopeartsschool.ui.homepage.activity.ReleaseWorkActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The view with id homeworkPhoto is stored in the recyclerView field; the quoted text only
    // names the field in error messages.
    view = finder.findRequiredView(source, R.id.homeworkPhoto, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.homeworkPhoto, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.commentContentBox, "field 'commentContentBox'");
    target.commentContentBox = finder.castView(view, R.id.commentContentBox, "field 'commentContentBox'");
    view = finder.findRequiredView(source, R.id.ll_container, "field 'll_container'");
    target.ll_container = finder.castView(view, R.id.ll_container, "field 'll_container'");
    view = finder.findRequiredView(source, R.id.recordView, "field 'recordView'");
    target.recordView = finder.castView(view, R.id.recordView, "field 'recordView'");
    view = finder.findRequiredView(source, R.id.deadLine, "field 'deadLine' and method 'onViewClicked'");
    target.deadLine = finder.castView(view, R.id.deadLine, "field 'deadLine'");
    // The debouncing listener filters rapid repeat taps, so a double tap does not open the time
    // picker twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.selectStu, "field 'selectStu' and method 'onViewClicked'");
    target.selectStu = finder.castView(view, R.id.selectStu, "field 'selectStu'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * After this, every bound field is null, so the activity must not touch these views once
   * unbinding has happened.
   */
  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.commentContentBox = null;
    target.ll_container = null;
    target.recordView = null;
    target.deadLine = null;
    target.selectStu = null;
  }
}
