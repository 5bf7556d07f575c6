/*
 * Binds QieHuanPinPaiActivity's RecyclerView and confirm Button by id. Both are required, so a
 * layout missing either id fails at bind time. unbind nulls both fields so the activity drops its
 * references to the views.
 */
package com.solrolor.hopeartsschool.ui.mine.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.solrolor.hopeartsschool.R;

public class QieHuanPinPaiActivity$$ViewBinder<T extends QieHuanPinPaiActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycle, "field 'recycle'");
    target.recycle = finder.castView(view, R.id.recycle, "field 'recycle'");
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm'");
    target.btnConfirm = finder.castView(view, R.id.btn_confirm, "field 'btnConfirm'");
  }

  @Override
  public void unbind(T target) {
    target.recycle = null;
    target.btnConfirm = null;
  }
}
