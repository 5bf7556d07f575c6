/*
 * Wires MineFragment to its layout. Five views are looked up and stored in the fragment's fields,
 * and five views get click listeners that all call onViewClicked, which tells them apart by id.
 * tv_qiehuan_pinpai is both a stored field and a click target. unbind clears the five fields but
 * leaves the listeners on the views.
 */
package com.solrolor.hopeartsschool.ui.mine.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solrolor.hopeartsschool.R;

public class MineFragment$$ViewBinder<T extends MineFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView fails if its id is missing, so every id listed here must exist in
    // fragment_mine.
    view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'");
    target.ivHead = finder.castView(view, R.id.iv_head, "field 'ivHead'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_account, "field 'tvAccount'");
    target.tvAccount = finder.castView(view, R.id.tv_account, "field 'tvAccount'");
    view = finder.findRequiredView(source, R.id.tv_qiehuan_pinpai, "field 'tv_qiehuan_pinpai' and method 'onViewClicked'");
    target.tv_qiehuan_pinpai = finder.castView(view, R.id.tv_qiehuan_pinpai, "field 'tv_qiehuan_pinpai'");
    // DebouncingOnClickListener ignores a click that comes right after another, so a quick double
    // tap starts only one screen. p0 is the clicked view, and onViewClicked switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.vresoinCode, "field 'vresoinCode'");
    target.vresoinCode = finder.castView(view, R.id.vresoinCode, "field 'vresoinCode'");
    // ll_head, tv_invite_parent, tv_program_qrcode and tv_settings are only click targets and are
    // not kept in fields, which is why unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.ll_head, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_invite_parent, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_program_qrcode, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_settings, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.ivHead = null;
    target.tvName = null;
    target.tvAccount = null;
    target.tv_qiehuan_pinpai = null;
    target.vresoinCode = null;
  }
}
