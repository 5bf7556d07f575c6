/*
 * Connects the verify-phone layout to VerifyPhoneActivity. bind stores the phone field, the code
 * field, the countdown send-code view and the next button. It routes clicks on the last two to
 * onViewClicked(View) through debouncing listeners. unbind clears all four fields.
 */
package com.solrolor.hopeartsschool.ui.enter.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.widget.SecondsView;

public class VerifyPhoneActivity$$ViewBinder<T extends VerifyPhoneActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.et_code, "field 'etCode'");
    target.etCode = finder.castView(view, R.id.et_code, "field 'etCode'");
    // One lookup serves both the field, used by the countdown methods, and the click target.
    view = finder.findRequiredView(source, R.id.sv_send_code, "field 'svSendCode' and method 'onViewClicked'");
    target.svSendCode = finder.castView(view, R.id.sv_send_code, "field 'svSendCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = finder.castView(view, R.id.btn_next, "field 'btnNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.etPhone = null;
    target.etCode = null;
    target.svSendCode = null;
    // After this, svSendCode is null, which stopSeconds in the activity tolerates through its null
    // check.
    target.btnNext = null;
  }
}
