/*
 * Binds ModifyPhoneActivity's three EditTexts and its SecondsView by id. Clicks on the code button
 * and on the confirm button both go to the activity's single onClick, which tells them apart by
 * view id.
 */
package com.solrolor.hopeartsschool.ui.mine.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.widget.SecondsView;

public class ModifyPhoneActivity$$ViewBinder<T extends ModifyPhoneActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.oldPhone, "field 'oldPhone'");
    target.oldPhone = finder.castView(view, R.id.oldPhone, "field 'oldPhone'");
    view = finder.findRequiredView(source, R.id.newPhone, "field 'newPhone'");
    target.newPhone = finder.castView(view, R.id.newPhone, "field 'newPhone'");
    view = finder.findRequiredView(source, R.id.et_smscode, "field 'etSmsCode'");
    target.etSmsCode = finder.castView(view, R.id.et_smscode, "field 'etSmsCode'");
    view = finder.findRequiredView(source, R.id.tv_getSmscode, "field 'tvGetSmsCode' and method 'onClick'");
    target.tvGetSmsCode = finder.castView(view, R.id.tv_getSmscode, "field 'tvGetSmsCode'");
    // DebouncingOnClickListener is ButterKnife's listener that ignores a click arriving right
    // after another one, so a double tap does not fire onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_confirm is looked up only to attach its click listener. It has no field, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.oldPhone = null;
    target.newPhone = null;
    target.etSmsCode = null;
    target.tvGetSmsCode = null;
  }
}
