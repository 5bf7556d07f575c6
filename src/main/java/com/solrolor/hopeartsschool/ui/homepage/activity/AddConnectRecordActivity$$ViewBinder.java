/*
 * Wires the view fields of AddConnectRecordActivity to the views in a layout, and detaches them
 * again. bind looks up each view by resource id and casts it to the field's declared type. unbind
 * nulls the same ten fields, so the fields can be used only between a bind and the matching
 * unbind.
 */
package com.solrolor.hopeartsschool.ui.homepage.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.widget.ItemNameInfoView;

public class AddConnectRecordActivity$$ViewBinder<T extends AddConnectRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup. Each view is found first, then cast into
    // the target field.
    View view;
    // findRequiredView fails with an error if the id is absent from source. The quoted description
    // names the field in that error, so a missing view is reported by field name rather than only
    // by id.
    view = finder.findRequiredView(source, R.id.et_content, "field 'etContent'");
    // castView converts the found View to the field's type, such as EditText here and
    // ItemNameInfoView below. A layout view of a different class makes the bind fail at this step.
    target.etContent = finder.castView(view, R.id.et_content, "field 'etContent'");
    view = finder.findRequiredView(source, R.id.tv_content_hint, "field 'tvContentHint'");
    target.tvContentHint = finder.castView(view, R.id.tv_content_hint, "field 'tvContentHint'");
    view = finder.findRequiredView(source, R.id.it_connect_status, "field 'itConnectStatus'");
    target.itConnectStatus = finder.castView(view, R.id.it_connect_status, "field 'itConnectStatus'");
    view = finder.findRequiredView(source, R.id.it_study_status, "field 'itStudyStatus'");
    target.itStudyStatus = finder.castView(view, R.id.it_study_status, "field 'itStudyStatus'");
    view = finder.findRequiredView(source, R.id.it_category, "field 'itCategory'");
    target.itCategory = finder.castView(view, R.id.it_category, "field 'itCategory'");
    view = finder.findRequiredView(source, R.id.it_intent_school, "field 'itIntentSchool'");
    target.itIntentSchool = finder.castView(view, R.id.it_intent_school, "field 'itIntentSchool'");
    view = finder.findRequiredView(source, R.id.it_intent_course, "field 'itIntentCourse'");
    target.itIntentCourse = finder.castView(view, R.id.it_intent_course, "field 'itIntentCourse'");
    view = finder.findRequiredView(source, R.id.it_audition_class, "field 'itAuditionClass'");
    target.itAuditionClass = finder.castView(view, R.id.it_audition_class, "field 'itAuditionClass'");
    view = finder.findRequiredView(source, R.id.it_next_connect, "field 'itNextConnect'");
    target.itNextConnect = finder.castView(view, R.id.it_next_connect, "field 'itNextConnect'");
    view = finder.findRequiredView(source, R.id.it_target, "field 'itTarget'");
    target.itTarget = finder.castView(view, R.id.it_target, "field 'itTarget'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every bound field drops the activity's references to its views. Any use of these
    // fields after unbind sees null.
    target.etContent = null;
    target.tvContentHint = null;
    target.itConnectStatus = null;
    target.itStudyStatus = null;
    target.itCategory = null;
    target.itIntentSchool = null;
    target.itIntentCourse = null;
    target.itAuditionClass = null;
    target.itNextConnect = null;
    target.itTarget = null;
  }
}
