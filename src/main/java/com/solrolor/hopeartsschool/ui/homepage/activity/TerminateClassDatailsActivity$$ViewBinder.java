/*
 * Connects every view field of TerminateClassDatailsActivity to its view by id and attaches click
 * handlers to three buttons, tvDetails, agree and refused. On unbind the fields are set back to
 * null. bind must run before the activity's onViewCreated uses these fields. Any id missing from
 * the layout throws during bind, and the quoted string names the field or method in that error.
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

public class TerminateClassDatailsActivity$$ViewBinder<T extends com.solrolor.hopeartsschool.ui.homepage.activity.TerminateClassDatailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The header fields (avatar, name, status badge, course, dates and reason) are filled by
    // providerResponse.
    view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    target.titleBar = (TitleBar) finder.castView(view, R.id.titleBar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'iv_avatar'");
    target.iv_avatar = (ImageView) finder.castView(view, R.id.iv_avatar, "field 'iv_avatar'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = (TextView) finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.returnStatus, "field 'returnStatus'");
    target.returnStatus = (ImageView) finder.castView(view, R.id.returnStatus, "field 'returnStatus'");
    view = finder.findRequiredView(source, R.id.retrunSubject, "field 'retrunSubject'");
    target.retrunSubject = (TextView) finder.castView(view, R.id.retrunSubject, "field 'retrunSubject'");
    view = finder.findRequiredView(source, R.id.retrunClass, "field 'retrunClass'");
    target.retrunClass = (TextView) finder.castView(view, R.id.retrunClass, "field 'retrunClass'");
    view = finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = (TextView) finder.castView(view, R.id.address, "field 'address'");
    // iv1, name1, date1 and operat1 form the first approval-step row. The next two groups of four
    // fields form rows two and three, filled by index 0, 1 and 2 of the approval flow.
    view = finder.findRequiredView(source, R.id.iv1, "field 'iv1'");
    target.iv1 = (ImageView) finder.castView(view, R.id.iv1, "field 'iv1'");
    view = finder.findRequiredView(source, R.id.name1, "field 'name1'");
    target.name1 = (TextView) finder.castView(view, R.id.name1, "field 'name1'");
    view = finder.findRequiredView(source, R.id.date1, "field 'date1'");
    target.date1 = (TextView) finder.castView(view, R.id.date1, "field 'date1'");
    view = finder.findRequiredView(source, R.id.operat1, "field 'operat1'");
    target.operat1 = (TextView) finder.castView(view, R.id.operat1, "field 'operat1'");
    view = finder.findRequiredView(source, R.id.iv2, "field 'iv2'");
    target.iv2 = (ImageView) finder.castView(view, R.id.iv2, "field 'iv2'");
    view = finder.findRequiredView(source, R.id.name2, "field 'name2'");
    target.name2 = (TextView) finder.castView(view, R.id.name2, "field 'name2'");
    view = finder.findRequiredView(source, R.id.date2, "field 'date2'");
    target.date2 = (TextView) finder.castView(view, R.id.date2, "field 'date2'");
    view = finder.findRequiredView(source, R.id.operat2, "field 'operat2'");
    target.operat2 = (TextView) finder.castView(view, R.id.operat2, "field 'operat2'");
    view = finder.findRequiredView(source, R.id.iv3, "field 'iv3'");
    target.iv3 = (ImageView) finder.castView(view, R.id.iv3, "field 'iv3'");
    view = finder.findRequiredView(source, R.id.name3, "field 'name3'");
    target.name3 = (TextView) finder.castView(view, R.id.name3, "field 'name3'");
    view = finder.findRequiredView(source, R.id.date3, "field 'date3'");
    target.date3 = (TextView) finder.castView(view, R.id.date3, "field 'date3'");
    view = finder.findRequiredView(source, R.id.operat3, "field 'operat3'");
    target.operat3 = (TextView) finder.castView(view, R.id.operat3, "field 'operat3'");
    // The activity makes ctrlView visible when the flow has fewer than two steps and the page is
    // editable. It hides the view again after a successful edit.
    view = finder.findRequiredView(source, R.id.ctrlView, "field 'ctrlView'");
    target.ctrlView = (LinearLayout) finder.castView(view, R.id.ctrlView, "field 'ctrlView'");
    // view2 and view3 wrap approval rows two and three. The activity shows each one only when a
    // step exists at that index.
    view = finder.findRequiredView(source, R.id.view2, "field 'view2'");
    target.view2 = (LinearLayout) finder.castView(view, R.id.view2, "field 'view2'");
    view = finder.findRequiredView(source, R.id.view3, "field 'view3'");
    target.view3 = (LinearLayout) finder.castView(view, R.id.view3, "field 'view3'");
    // The three clickable ids share one handler, onViewClicked, which switches on the view id.
    // DebouncingOnClickListener ignores a click that follows another debounced click too quickly,
    // even on a different one of these buttons. This keeps a fast double tap on agree from calling
    // editApproval twice.
    view = finder.findRequiredView(source, R.id.tvDetails, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // agree sends approval status "2" with an empty reason.
    view = finder.findRequiredView(source, R.id.agree, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // refused does not send anything directly. It opens a dialog that collects a reason first.
    view = finder.findRequiredView(source, R.id.refused, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared here. The click listeners set in bind remain on the views
    // themselves.
    target.titleBar = null;
    target.iv_avatar = null;
    target.tv_name = null;
    target.returnStatus = null;
    target.retrunSubject = null;
    target.retrunClass = null;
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
    target.ctrlView = null;
    target.view2 = null;
    target.view3 = null;
  }
}
