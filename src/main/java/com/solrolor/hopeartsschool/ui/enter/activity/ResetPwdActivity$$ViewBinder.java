/*
 * Connects the reset-password layout to ResetPwdActivity: bind stores the two new-password fields
 * and makes the confirm button call onViewClicked through a debouncing listener, and unbind clears
 * the two fields.
 */
package com.solrolor.hopeartsschool.ui.enter.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solrolor.hopeartsschool.R;

public class ResetPwdActivity$$ViewBinder<T extends ResetPwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_new_pwd, "field 'etNewPwd'");
    target.etNewPwd = finder.castView(view, R.id.et_new_pwd, "field 'etNewPwd'");
    view = finder.findRequiredView(source, R.id.et_new_pwd_again, "field 'etNewPwdAgain'");
    target.etNewPwdAgain = finder.castView(view, R.id.et_new_pwd_again, "field 'etNewPwdAgain'");
    // The confirm button is looked up only for its click, with no field, and its listener calls
    // onViewClicked without the view to match the activity's no-argument signature.
    view = finder.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.etNewPwd = null;
    target.etNewPwdAgain = null;
  }
}
