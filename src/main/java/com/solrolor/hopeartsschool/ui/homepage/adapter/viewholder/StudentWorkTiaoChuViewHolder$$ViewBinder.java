/*
 * Connects StudentWorkTiaoChuViewHolder's photo, status and name fields to its row's views, for
 * ButterKnife to call through its ViewBinder interface, and sets them back to null in unbind.
 */
package com.solrolor.hopeartsschool.ui.homepage.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solrolor.hopeartsschool.R;

public class StudentWorkTiaoChuViewHolder$$ViewBinder<T extends com.solrolor.hopeartsschool.ui.homepage.adapter.viewholder.StudentWorkTiaoChuViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup throws, naming the quoted field, if the id is absent from source or the view is
    // not of the field's type.
    view = finder.findRequiredView(source, R.id.studentPhoto, "field 'studentPhoto'");
    target.studentPhoto = (ImageView) finder.castView(view, R.id.studentPhoto, "field 'studentPhoto'");
    view = finder.findRequiredView(source, R.id.status, "field 'status'");
    target.status = (TextView) finder.castView(view, R.id.status, "field 'status'");
    view = finder.findRequiredView(source, R.id.studentName, "field 'studentName'");
    target.studentName = (TextView) finder.castView(view, R.id.studentName, "field 'studentName'");
  }

  /**
   * Clears the same three fields that bind filled.
   */
  @Override
  public void unbind(T target) {
    target.studentPhoto = null;
    target.status = null;
    target.studentName = null;
  }
}
