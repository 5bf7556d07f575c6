/*
 * Connects a HomeWorkStudentVH to its layout. bind finds the photo, name and status views by id in
 * source and casts them into target's fields, failing with the quoted field name when an id is
 * missing. unbind sets all three fields to null.
 */
package com.solrolor.hopeartsschool.ui.homepage.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solrolor.hopeartsschool.R;

public class HomeWorkStudentVH$$ViewBinder<T extends HomeWorkStudentVH> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.studentPhoto, "field 'studentPhoto'");
    target.studentPhoto = finder.castView(view, R.id.studentPhoto, "field 'studentPhoto'");
    view = finder.findRequiredView(source, R.id.studentName, "field 'studentName'");
    target.studentName = finder.castView(view, R.id.studentName, "field 'studentName'");
    view = finder.findRequiredView(source, R.id.releaseType, "field 'releaseType'");
    target.releaseType = finder.castView(view, R.id.releaseType, "field 'releaseType'");
  }

  @Override public void unbind(T target) {
    target.studentPhoto = null;
    target.studentName = null;
    target.releaseType = null;
  }
}
