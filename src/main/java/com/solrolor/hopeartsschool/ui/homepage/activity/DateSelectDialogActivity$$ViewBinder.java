/*
 * Wires the six TextViews of DateSelectDialogActivity to its @Bind fields. Each id is looked up in
 * the source, cast to the field's declared type and stored, and unbind sets every field back to
 * null. findRequiredView fails when the layout lacks an id, so each of these ids must exist in the
 * layout the activity inflates.
 */
package com.solrolor.hopeartsschool.ui.homepage.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solrolor.hopeartsschool.R;

public class DateSelectDialogActivity$$ViewBinder<T extends DateSelectDialogActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title1, "field 'title1'");
    target.title1 = finder.castView(view, R.id.title1, "field 'title1'");
    view = finder.findRequiredView(source, R.id.time1, "field 'time1'");
    target.time1 = finder.castView(view, R.id.time1, "field 'time1'");
    view = finder.findRequiredView(source, R.id.title2, "field 'title2'");
    target.title2 = finder.castView(view, R.id.title2, "field 'title2'");
    view = finder.findRequiredView(source, R.id.time2, "field 'time2'");
    target.time2 = finder.castView(view, R.id.time2, "field 'time2'");
    view = finder.findRequiredView(source, R.id.cancel, "field 'cancel'");
    target.cancel = finder.castView(view, R.id.cancel, "field 'cancel'");
    view = finder.findRequiredView(source, R.id.sure, "field 'sure'");
    target.sure = finder.castView(view, R.id.sure, "field 'sure'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the references drops the activity's hold on these views, and the fields must not be
    // used after unbind.
    target.title1 = null;
    target.time1 = null;
    target.title2 = null;
    target.time2 = null;
    target.cancel = null;
    target.sure = null;
  }
}
