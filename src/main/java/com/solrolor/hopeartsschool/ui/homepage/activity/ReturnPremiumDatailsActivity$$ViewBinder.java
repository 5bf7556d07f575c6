/*
 * Connects the refund-details screen's layout to its activity. bind looks up each required view by
 * id, casts it to the field's type and stores it on the target. It then attaches debounced click
 * listeners to the three action views, and all three call the target's single onViewClicked
 * handler. unbind clears the stored view fields, while the click listeners set in bind stay on
 * their views. bind must run against a source whose view hierarchy already holds every listed id,
 * and before the activity reads any of these fields.
 */
package com.solrolor.hopeartsschool.ui.homepage.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.widget.TitleBar;

public class ReturnPremiumDatailsActivity$$ViewBinder<T extends ReturnPremiumDatailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so a missing id makes binding fail with an error naming the
   * field from the quoted description instead of leaving the field null. castView likewise fails
   * when the found view is not of the field's declared type.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each find-then-cast pair assigns it and consumes it
    // right away.
    View view;
    view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.titleBar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'iv_avatar'");
    target.iv_avatar = finder.castView(view, R.id.iv_avatar, "field 'iv_avatar'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.returnStatus, "field 'returnStatus'");
    target.returnStatus = finder.castView(view, R.id.returnStatus, "field 'returnStatus'");
    view = finder.findRequiredView(source, R.id.retrunSubject, "field 'retrunSubject'");
    target.retrunSubject = finder.castView(view, R.id.retrunSubject, "field 'retrunSubject'");
    view = finder.findRequiredView(source, R.id.retrunClass, "field 'retrunClass'");
    target.retrunClass = finder.castView(view, R.id.retrunClass, "field 'retrunClass'");
    view = finder.findRequiredView(source, R.id.retrunCost, "field 'retrunCost'");
    target.retrunCost = finder.castView(view, R.id.retrunCost, "field 'retrunCost'");
    view = finder.findRequiredView(source, R.id.retrunAmount, "field 'retrunAmount'");
    target.retrunAmount = finder.castView(view, R.id.retrunAmount, "field 'retrunAmount'");
    view = finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = finder.castView(view, R.id.address, "field 'address'");
    view = finder.findRequiredView(source, R.id.iv1, "field 'iv1'");
    target.iv1 = finder.castView(view, R.id.iv1, "field 'iv1'");
    view = finder.findRequiredView(source, R.id.name1, "field 'name1'");
    target.name1 = finder.castView(view, R.id.name1, "field 'name1'");
    view = finder.findRequiredView(source, R.id.date1, "field 'date1'");
    target.date1 = finder.castView(view, R.id.date1, "field 'date1'");
    view = finder.findRequiredView(source, R.id.operat1, "field 'operat1'");
    target.operat1 = finder.castView(view, R.id.operat1, "field 'operat1'");
    view = finder.findRequiredView(source, R.id.iv2, "field 'iv2'");
    target.iv2 = finder.castView(view, R.id.iv2, "field 'iv2'");
    view = finder.findRequiredView(source, R.id.name2, "field 'name2'");
    target.name2 = finder.castView(view, R.id.name2, "field 'name2'");
    view = finder.findRequiredView(source, R.id.date2, "field 'date2'");
    target.date2 = finder.castView(view, R.id.date2, "field 'date2'");
    view = finder.findRequiredView(source, R.id.operat2, "field 'operat2'");
    target.operat2 = finder.castView(view, R.id.operat2, "field 'operat2'");
    view = finder.findRequiredView(source, R.id.iv3, "field 'iv3'");
    target.iv3 = finder.castView(view, R.id.iv3, "field 'iv3'");
    view = finder.findRequiredView(source, R.id.name3, "field 'name3'");
    target.name3 = finder.castView(view, R.id.name3, "field 'name3'");
    view = finder.findRequiredView(source, R.id.date3, "field 'date3'");
    target.date3 = finder.castView(view, R.id.date3, "field 'date3'");
    view = finder.findRequiredView(source, R.id.operat3, "field 'operat3'");
    target.operat3 = finder.castView(view, R.id.operat3, "field 'operat3'");
    view = finder.findRequiredView(source, R.id.view2, "field 'view2'");
    target.view2 = finder.castView(view, R.id.view2, "field 'view2'");
    view = finder.findRequiredView(source, R.id.view3, "field 'view3'");
    target.view3 = finder.castView(view, R.id.view3, "field 'view3'");
    view = finder.findRequiredView(source, R.id.ctrlView, "field 'ctrlView'");
    target.ctrlView = finder.castView(view, R.id.ctrlView, "field 'ctrlView'");
    // The action views are looked up only to attach listeners and are never stored on the target.
    // Their description names the method rather than a field, so a missing id reports which
    // handler could not be wired.
    view = finder.findRequiredView(source, R.id.tvDetails, "method 'onViewClicked'");
    // DebouncingOnClickListener ignores clicks that arrive before the main thread's next pass, so
    // a quick double tap on the details link opens one screen instead of two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Agree and refuse share the same handler, and onViewClicked tells them apart by view id, so
    // the ids wired here must match the cases there.
    view = finder.findRequiredView(source, R.id.agree, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.refused, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * After this runs, every field that bind stored reads as null on the target, so code that
   * touches these views after unbinding must allow for that.
   */
  @Override
  public void unbind(T target) {
    target.titleBar = null;
    target.iv_avatar = null;
    target.tv_name = null;
    target.returnStatus = null;
    target.retrunSubject = null;
    target.retrunClass = null;
    target.retrunCost = null;
    target.retrunAmount = null;
    target.address = null;
    target.iv1 = null;
    target.name1 = null;
    target.date1 = null;
    target.operat1 = null;
    target.iv2 = null;
    target.name2 = null;
    target.date2 = null;
    target.operat2 = null;
    target.iv3 = null;
    target.name3 = null;
    target.date3 = null;
    target.operat3 = null;
    target.view2 = null;
    target.view3 = null;
    target.ctrlView = null;
  }
}
