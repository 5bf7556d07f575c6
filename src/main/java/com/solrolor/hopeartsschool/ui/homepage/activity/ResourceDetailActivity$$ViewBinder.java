/*
 * Binds the detail screen's views to the matching fields of the activity passed in as target, and
 * clears those fields again. bind looks up each id in the source, casts it to the field's type and
 * stores it. It also wires two click-only views to the target's onViewClicked. unbind undoes the
 * field assignments, so bind must run before the fields are read.
 */
package com.solrolor.hopeartsschool.ui.homepage.activity;

import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.shizhefei.view.indicator.FixedIndicatorView;
import com.solrolor.hopeartsschool.R;

/**
 * T is bounded to ResourceDetailActivity, so the binder can write that activity's package-private
 * fields directly.
 */
public class ResourceDetailActivity$$ViewBinder<T extends com.solrolor.hopeartsschool.ui.homepage.activity.ResourceDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so binding fails if the layout lacks any of these ids. The
   * quoted text names the field or method in that failure message.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair looks the view up and then casts it. A view of the wrong type fails at castView,
    // with the same description, rather than later in the activity.
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = (TextView) finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.iv_sex, "field 'ivSex'");
    target.ivSex = (ImageView) finder.castView(view, R.id.iv_sex, "field 'ivSex'");
    view = finder.findRequiredView(source, R.id.tv_birthday, "field 'tvBirthday'");
    target.tvBirthday = (TextView) finder.castView(view, R.id.tv_birthday, "field 'tvBirthday'");
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'");
    target.ivAvatar = (ImageView) finder.castView(view, R.id.iv_avatar, "field 'ivAvatar'");
    view = finder.findRequiredView(source, R.id.tv_subName, "field 'tvSubName'");
    target.tvSubName = (TextView) finder.castView(view, R.id.tv_subName, "field 'tvSubName'");
    view = finder.findRequiredView(source, R.id.frameLayout, "field 'frameLayout'");
    target.frameLayout = (FrameLayout) finder.castView(view, R.id.frameLayout, "field 'frameLayout'");
    view = finder.findRequiredView(source, R.id.vp_phone_info, "field 'vpPhoneInfo'");
    target.vpPhoneInfo = (ViewPager) finder.castView(view, R.id.vp_phone_info, "field 'vpPhoneInfo'");
    view = finder.findRequiredView(source, R.id.fi_phoneInfo, "field 'fiPhoneInfo'");
    target.fiPhoneInfo = (FixedIndicatorView) finder.castView(view, R.id.fi_phoneInfo, "field 'fiPhoneInfo'");
    view = finder.findRequiredView(source, R.id.fm_phone_info, "field 'fmPhoneInfo'");
    target.fmPhoneInfo = (FrameLayout) finder.castView(view, R.id.fm_phone_info, "field 'fmPhoneInfo'");
    view = finder.findRequiredView(source, R.id.ll_information_status, "field 'llInformationStatus'");
    target.llInformationStatus = (LinearLayout) finder.castView(view, R.id.ll_information_status, "field 'llInformationStatus'");
    view = finder.findRequiredView(source, R.id.fixedIndicatorView, "field 'fixedIndicatorView'");
    target.fixedIndicatorView = (FixedIndicatorView) finder.castView(view, R.id.fixedIndicatorView, "field 'fixedIndicatorView'");
    // bottomDivider is declared as a plain View, so the found view is stored without a cast.
    view = finder.findRequiredView(source, R.id.bottomDivider, "field 'bottomDivider'");
    target.bottomDivider = view;
    view = finder.findRequiredView(source, R.id.indicatorPager, "field 'indicatorPager'");
    target.indicatorPager = (ViewPager) finder.castView(view, R.id.indicatorPager, "field 'indicatorPager'");
    view = finder.findRequiredView(source, R.id.pager_container, "field 'pagerContainer'");
    target.pagerContainer = (LinearLayout) finder.castView(view, R.id.pager_container, "field 'pagerContainer'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = (LinearLayout) finder.castView(view, R.id.content, "field 'content'");
    view = finder.findRequiredView(source, R.id.scrollview, "field 'scrollview'");
    target.scrollview = (NestedScrollView) finder.castView(view, R.id.scrollview, "field 'scrollview'");
    view = finder.findRequiredView(source, R.id.item_root, "field 'itemRoot'");
    target.itemRoot = (LinearLayout) finder.castView(view, R.id.item_root, "field 'itemRoot'");
    // iv_phone and iv_add_record are not kept in fields. They only receive listeners, which pass
    // the clicked view on so that onViewClicked can tell them apart by id.
    view = finder.findRequiredView(source, R.id.iv_phone, "method 'onViewClicked'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // triggers doClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // This is the same forwarding as for iv_phone. Both views share one handler, which switches on
    // the view id.
    view = finder.findRequiredView(source, R.id.iv_add_record, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * This clears the 17 view fields set in bind. The listeners on the two click views are left in
   * place because those views have no field.
   */
  @Override
  public void unbind(T target) {
    target.tvName = null;
    target.ivSex = null;
    target.tvBirthday = null;
    target.ivAvatar = null;
    target.tvSubName = null;
    target.frameLayout = null;
    target.vpPhoneInfo = null;
    target.fiPhoneInfo = null;
    target.fmPhoneInfo = null;
    target.llInformationStatus = null;
    target.fixedIndicatorView = null;
    target.bottomDivider = null;
    target.indicatorPager = null;
    target.pagerContainer = null;
    target.content = null;
    target.scrollview = null;
    target.itemRoot = null;
  }
}
