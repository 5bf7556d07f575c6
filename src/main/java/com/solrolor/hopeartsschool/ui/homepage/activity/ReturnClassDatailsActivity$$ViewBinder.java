/*
 * Connects each view field of a ReturnClassDatailsActivity to its view in the given source, and
 * clears those fields again. bind looks up every required view by id, casts it to the field's type
 * and stores it on the target. unbind sets the same thirteen fields back to null. The two methods
 * must name the same fields, or a field bound but never cleared keeps its view reachable after
 * unbind.
 */
package com.solrolor.hopeartsschool.ui.homepage.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.widget.TitleBar;

public class ReturnClassDatailsActivity$$ViewBinder<T extends ReturnClassDatailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs the thirteen lookups in a fixed order, and stops at the first one that fails. Fields set
   * before that failure stay set.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for every lookup, because each result is stored on the target right after it is
    // found.
    View view;
    // findRequiredView fails if the source has no view with this id. The quoted field name only
    // labels the error, so the layout must contain every id listed here.
    view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    // castView converts the found view to the field's declared type, for example TitleBar here and
    // TextView below. A view of another type fails at this point instead of later.
    target.titleBar = finder.castView(view, R.id.titleBar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.className, "field 'className'");
    target.className = finder.castView(view, R.id.className, "field 'className'");
    view = finder.findRequiredView(source, R.id.zaidubanji, "field 'zaidubanji'");
    target.zaidubanji = finder.castView(view, R.id.zaidubanji, "field 'zaidubanji'");
    view = finder.findRequiredView(source, R.id.teacher, "field 'teacher'");
    target.teacher = finder.castView(view, R.id.teacher, "field 'teacher'");
    view = finder.findRequiredView(source, R.id.baomingshijian, "field 'baomingshijian'");
    target.baomingshijian = finder.castView(view, R.id.baomingshijian, "field 'baomingshijian'");
    view = finder.findRequiredView(source, R.id.youxiaoqi, "field 'youxiaoqi'");
    target.youxiaoqi = finder.castView(view, R.id.youxiaoqi, "field 'youxiaoqi'");
    view = finder.findRequiredView(source, R.id.baodukeshi, "field 'baodukeshi'");
    target.baodukeshi = finder.castView(view, R.id.baodukeshi, "field 'baodukeshi'");
    view = finder.findRequiredView(source, R.id.xiaohaokeshi, "field 'xiaohaokeshi'");
    target.xiaohaokeshi = finder.castView(view, R.id.xiaohaokeshi, "field 'xiaohaokeshi'");
    view = finder.findRequiredView(source, R.id.shengyukeshi, "field 'shengyukeshi'");
    target.shengyukeshi = finder.castView(view, R.id.shengyukeshi, "field 'shengyukeshi'");
    view = finder.findRequiredView(source, R.id.shijiaojine, "field 'shijiaojine'");
    target.shijiaojine = finder.castView(view, R.id.shijiaojine, "field 'shijiaojine'");
    view = finder.findRequiredView(source, R.id.xiaohaojine, "field 'xiaohaojine'");
    target.xiaohaojine = finder.castView(view, R.id.xiaohaojine, "field 'xiaohaojine'");
    view = finder.findRequiredView(source, R.id.shengyujine, "field 'shengyujine'");
    target.shengyujine = finder.castView(view, R.id.shengyujine, "field 'shengyujine'");
    view = finder.findRequiredView(source, R.id.shangpin, "field 'shangpin'");
    target.shangpin = finder.castView(view, R.id.shangpin, "field 'shangpin'");
  }

  /**
   * Undoes bind field by field, so that the activity no longer holds any of the thirteen views
   * once it is unbound.
   */
  @Override
  public void unbind(T target) {
    target.titleBar = null;
    target.className = null;
    target.zaidubanji = null;
    target.teacher = null;
    target.baomingshijian = null;
    target.youxiaoqi = null;
    target.baodukeshi = null;
    target.xiaohaokeshi = null;
    target.shengyukeshi = null;
    target.shijiaojine = null;
    target.xiaohaojine = null;
    target.shengyujine = null;
    target.shangpin = null;
  }
}
