/*
 * Binds EditUserInfoActivity's etUserInfo field to the R.id.memberInformation EditText.
 * findRequiredView fails if the layout has no view with that id, and unbind clears the field so
 * the activity no longer holds the view.
 */
package com.solrolor.hopeartsschool.ui.mine.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.solrolor.hopeartsschool.R;

public class EditUserInfoActivity$$ViewBinder<T extends EditUserInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.memberInformation, "field 'etUserInfo'");
    target.etUserInfo = finder.castView(view, R.id.memberInformation, "field 'etUserInfo'");
  }

  @Override
  public void unbind(T target) {
    target.etUserInfo = null;
  }
}
