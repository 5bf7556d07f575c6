/*
 * Binds a DataFragment to its inflated layout. bind looks up each required view id in source,
 * casts it to the type of the matching fragment field and stores it there. It also attaches click
 * listeners to eighteen views, and every one of them forwards to the same target.onViewClicked.
 * TeamJiaoWu and geRenJiaoWu are both stored and clickable, while the other sixteen clickable
 * views are wired but never stored. unbind clears the twenty-six stored fields so the fragment no
 * longer holds references to the views.
 */
package com.solrolor.hopeartsschool.ui.homedata.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.solrolor.hopeartsschool.R;

/**
 * The type parameter lets the same binder fill any DataFragment subclass, and it writes the
 * fragment's package-visible fields directly; binder and fragment share a package, so those fields
 * must not become private.
 */
public class DataFragment$$ViewBinder<T extends com.solrolor.hopeartsschool.ui.homedata.fragment.DataFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs every lookup in a fixed order; the first id missing from source stops the whole bind with
   * an error, so any field after it and every later click listener is left unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each value is needed only until the cast or the
    // setOnClickListener call that follows it.
    View view;
    // The description string is used only to build the error message if R.id.revenue cannot be
    // found under source, so it should keep matching the field name.
    view = finder.findRequiredView(source, R.id.revenue, "field 'revenue'");
    // castView casts the found view to the declared type of target.revenue (TextView); a layout
    // element of another type fails here with the same description rather than later at use.
    target.revenue = finder.castView(view, R.id.revenue, "field 'revenue'");
    view = finder.findRequiredView(source, R.id.classCount, "field 'classCount'");
    target.classCount = finder.castView(view, R.id.classCount, "field 'classCount'");
    view = finder.findRequiredView(source, R.id.signCount, "field 'signCount'");
    target.signCount = finder.castView(view, R.id.signCount, "field 'signCount'");
    view = finder.findRequiredView(source, R.id.paidanliang, "field 'paidanliang'");
    target.paidanliang = finder.castView(view, R.id.paidanliang, "field 'paidanliang'");
    view = finder.findRequiredView(source, R.id.dainhualiang, "field 'dainhualiang'");
    target.dainhualiang = finder.castView(view, R.id.dainhualiang, "field 'dainhualiang'");
    view = finder.findRequiredView(source, R.id.chengjiaoliang, "field 'chengjiaoliang'");
    target.chengjiaoliang = finder.castView(view, R.id.chengjiaoliang, "field 'chengjiaoliang'");
    view = finder.findRequiredView(source, R.id.paidanliangTuanDui, "field 'paidanliangTuanDui'");
    target.paidanliangTuanDui = finder.castView(view, R.id.paidanliangTuanDui, "field 'paidanliangTuanDui'");
    view = finder.findRequiredView(source, R.id.dainhualiangTuanDui, "field 'dainhualiangTuanDui'");
    target.dainhualiangTuanDui = finder.castView(view, R.id.dainhualiangTuanDui, "field 'dainhualiangTuanDui'");
    view = finder.findRequiredView(source, R.id.chengjiaoliangTuanDui, "field 'chengjiaoliangTuanDui'");
    target.chengjiaoliangTuanDui = finder.castView(view, R.id.chengjiaoliangTuanDui, "field 'chengjiaoliangTuanDui'");
    // personalMarketView and teamMarketView are LinearLayouts; the fragment swaps their visibility
    // to show personal or team market numbers.
    view = finder.findRequiredView(source, R.id.personalMarketView, "field 'personalMarketView'");
    target.personalMarketView = finder.castView(view, R.id.personalMarketView, "field 'personalMarketView'");
    view = finder.findRequiredView(source, R.id.teamMarketView, "field 'teamMarketView'");
    target.teamMarketView = finder.castView(view, R.id.teamMarketView, "field 'teamMarketView'");
    view = finder.findRequiredView(source, R.id.xufeirenci, "field 'xufeirenci'");
    target.xufeirenci = finder.castView(view, R.id.xufeirenci, "field 'xufeirenci'");
    view = finder.findRequiredView(source, R.id.daibanliang, "field 'daibanliang'");
    target.daibanliang = finder.castView(view, R.id.daibanliang, "field 'daibanliang'");
    view = finder.findRequiredView(source, R.id.yibuke, "field 'yibuke'");
    target.yibuke = finder.castView(view, R.id.yibuke, "field 'yibuke'");
    view = finder.findRequiredView(source, R.id.zhengbaoliang, "field 'zhengbaoliang'");
    target.zhengbaoliang = finder.castView(view, R.id.zhengbaoliang, "field 'zhengbaoliang'");
    view = finder.findRequiredView(source, R.id.huifangliang, "field 'huifangliang'");
    target.huifangliang = finder.castView(view, R.id.huifangliang, "field 'huifangliang'");
    view = finder.findRequiredView(source, R.id.chuqinlv, "field 'chuqinlv'");
    target.chuqinlv = finder.castView(view, R.id.chuqinlv, "field 'chuqinlv'");
    view = finder.findRequiredView(source, R.id.banjun, "field 'banjun'");
    target.banjun = finder.castView(view, R.id.banjun, "field 'banjun'");
    view = finder.findRequiredView(source, R.id.manyuanlv, "field 'manyuanlv'");
    target.manyuanlv = finder.castView(view, R.id.manyuanlv, "field 'manyuanlv'");
    view = finder.findRequiredView(source, R.id.shishengbi, "field 'shishengbi'");
    target.shishengbi = finder.castView(view, R.id.shishengbi, "field 'shishengbi'");
    view = finder.findRequiredView(source, R.id.manbanlv, "field 'manbanlv'");
    target.manbanlv = finder.castView(view, R.id.manbanlv, "field 'manbanlv'");
    view = finder.findRequiredView(source, R.id.xufeilv, "field 'xufeilv'");
    target.xufeilv = finder.castView(view, R.id.xufeilv, "field 'xufeilv'");
    view = finder.findRequiredView(source, R.id.zaidurenshu, "field 'zaidurenshu'");
    target.zaidurenshu = finder.castView(view, R.id.zaidurenshu, "field 'zaidurenshu'");
    // container is stored only as the anchor view the fragment passes to showAtLocation when it
    // opens its bottom choosers.
    view = finder.findRequiredView(source, R.id.container, "field 'container'");
    target.container = finder.castView(view, R.id.container, "field 'container'");
    // This description names both the field and the method because this view is both stored and
    // given a click listener, so an error message would cover both uses.
    view = finder.findRequiredView(source, R.id.TeamJiaoWu, "field 'TeamJiaoWu' and method 'onViewClicked'");
    // TeamJiaoWu is the only ImageView among the stored fields, so this cast is where a layout
    // change to another widget type would surface.
    target.TeamJiaoWu = finder.castView(view, R.id.TeamJiaoWu, "field 'TeamJiaoWu'");
    // Butter Knife's DebouncingOnClickListener drops a second click that arrives before the main
    // thread re-enables it, so a fast double tap calls onViewClicked once instead of opening two
    // screens.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          // p0 is the clicked view itself, so onViewClicked can tell the eighteen sources apart
          // only by view.getId().
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.geRenJiaoWu, "field 'geRenJiaoWu' and method 'onViewClicked'");
    target.geRenJiaoWu = finder.castView(view, R.id.geRenJiaoWu, "field 'geRenJiaoWu'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // From here on each view is looked up only to receive a listener; no field holds it, which is
    // why the description names just the method.
    view = finder.findRequiredView(source, R.id.marketPersonalDaily, "method 'onViewClicked'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // marketTeamDaily gets the same handler as marketPersonalDaily; onViewClicked sends both ids
    // to one chooser.
    view = finder.findRequiredView(source, R.id.marketTeamDaily, "method 'onViewClicked'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // healthCheck opens the campus and time chooser in the fragment, not a new screen.
    view = finder.findRequiredView(source, R.id.healthCheck, "method 'onViewClicked'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.revenueView, "method 'onViewClicked'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.classCountView, "method 'onViewClicked'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.signCountView, "method 'onViewClicked'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.marketDailyCheck, "method 'onViewClicked'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.youXiaoPhoneClick, "method 'onViewClicked'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.paiDanPersonalClick, "method 'onViewClicked'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.paiDanTeamClick, "method 'onViewClicked'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.chengjiaoClick, "method 'onViewClicked'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.youXiaoPhoneTeamClick, "method 'onViewClicked'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.chengjiaoTeamClick, "method 'onViewClicked'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.daibanliangView, "method 'onViewClicked'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.yibukeView, "method 'onViewClicked'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // Last listener: the list ends with the three education-briefing tiles, whose targets depend
    // on the fragment's current personal or team setting.
    view = finder.findRequiredView(source, R.id.huifangliangView, "method 'onViewClicked'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Nulls exactly the fields bind stored and nothing else; the click listeners stay on their
   * views, and the fragment's own state such as the chosen market or education type is left as is.
   */
  @Override public void unbind(T target) {
    target.revenue = null;
    target.classCount = null;
    target.signCount = null;
    target.paidanliang = null;
    target.dainhualiang = null;
    target.chengjiaoliang = null;
    target.paidanliangTuanDui = null;
    target.dainhualiangTuanDui = null;
    target.chengjiaoliangTuanDui = null;
    target.personalMarketView = null;
    target.teamMarketView = null;
    target.xufeirenci = null;
    target.daibanliang = null;
    target.yibuke = null;
    target.zhengbaoliang = null;
    target.huifangliang = null;
    target.chuqinlv = null;
    target.banjun = null;
    target.manyuanlv = null;
    target.shishengbi = null;
    target.manbanlv = null;
    target.xufeilv = null;
    target.zaidurenshu = null;
    // Clearing container matters to the fragment: a chooser opened after unbind would have no
    // anchor.
    target.container = null;
    target.TeamJiaoWu = null;
    // geRenJiaoWu is the last field bind assigns, so the two lists stay in the same order and a
    // field added to bind needs a matching line here.
    target.geRenJiaoWu = null;
  }
}
