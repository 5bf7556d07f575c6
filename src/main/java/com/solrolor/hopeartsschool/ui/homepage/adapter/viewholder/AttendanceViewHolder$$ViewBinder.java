/*
 * Looks up the ten views of an AttendanceViewHolder item by resource id and stores them in its
 * fields, and unbind clears those fields again. For each field, bind first finds the view in
 * source with findRequiredView, which fails and names the quoted field description when the id is
 * absent. castView then converts the view to the field's declared type. unbind sets every field to
 * null so the holder no longer holds the views.
 */
package com.solrolor.hopeartsschool.ui.homepage.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solrolor.hopeartsschool.R;

public class AttendanceViewHolder$$ViewBinder<T extends AttendanceViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each find is followed at once by its own cast because the shared local view is overwritten by
   * the next lookup.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.timeTableTitle, "field 'timeTableTitle'");
    target.timeTableTitle = finder.castView(view, R.id.timeTableTitle, "field 'timeTableTitle'");
    view = finder.findRequiredView(source, R.id.timeTableClass, "field 'timeTableClass'");
    target.timeTableClass = finder.castView(view, R.id.timeTableClass, "field 'timeTableClass'");
    view = finder.findRequiredView(source, R.id.timeTableTime, "field 'timeTableTime'");
    target.timeTableTime = finder.castView(view, R.id.timeTableTime, "field 'timeTableTime'");
    view = finder.findRequiredView(source, R.id.timeTableKeMu, "field 'timeTableKeMu'");
    target.timeTableKeMu = finder.castView(view, R.id.timeTableKeMu, "field 'timeTableKeMu'");
    view = finder.findRequiredView(source, R.id.timeTableJie, "field 'timeTableJie'");
    target.timeTableJie = finder.castView(view, R.id.timeTableJie, "field 'timeTableJie'");
    view = finder.findRequiredView(source, R.id.timeTableGoumaiTime, "field 'timeTableGoumaiTime'");
    target.timeTableGoumaiTime = finder.castView(view, R.id.timeTableGoumaiTime, "field 'timeTableGoumaiTime'");
    view = finder.findRequiredView(source, R.id.kaoqing, "field 'kaoqing'");
    target.kaoqing = finder.castView(view, R.id.kaoqing, "field 'kaoqing'");
    view = finder.findRequiredView(source, R.id.timeTableRenshu, "field 'timeTableRenshu'");
    target.timeTableRenshu = finder.castView(view, R.id.timeTableRenshu, "field 'timeTableRenshu'");
    view = finder.findRequiredView(source, R.id.timeTableTeacher, "field 'timeTableTeacher'");
    target.timeTableTeacher = finder.castView(view, R.id.timeTableTeacher, "field 'timeTableTeacher'");
    view = finder.findRequiredView(source, R.id.timeTableweikaoqin, "field 'timeTableweikaoqin'");
    target.timeTableweikaoqin = finder.castView(view, R.id.timeTableweikaoqin, "field 'timeTableweikaoqin'");
  }

  /**
   * Once this has run, load on the same target would dereference null fields until bind runs
   * again.
   */
  @Override public void unbind(T target) {
    target.timeTableTitle = null;
    target.timeTableClass = null;
    target.timeTableTime = null;
    target.timeTableKeMu = null;
    target.timeTableJie = null;
    target.timeTableGoumaiTime = null;
    target.kaoqing = null;
    target.timeTableRenshu = null;
    target.timeTableTeacher = null;
    target.timeTableweikaoqin = null;
  }
}
