/*
 * Connects the thirteen views of the terminate-lesson detail screen, the title bar and twelve
 * TextViews, to the same-named fields of the activity. bind finds each id in the source, casts the
 * view to TitleBar or TextView and assigns it to the target; unbind nulls every one of those
 * fields again, so the activity no longer holds the views.
 */
package com.solrolor.hopeartsschool.ui.homepage.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.widget.TitleBar;

public class TerminateLessonDatailsActivity$$ViewBinder<T extends TerminateLessonDatailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each required lookup throws when its id is missing from the inflated layout, and castView
   * throws when the view has another type; both messages name the field, which points straight at
   * the layout entry to check.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    // One local is reused for every lookup; it only holds each view until it has been cast into
    // its field.
    View view;
    // The title bar is bound first; the activity later sets its centre title from the launching
    // intent.
    view = (View) finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    target.titleBar = (TitleBar) finder.castView(view, R.id.titleBar, "field 'titleBar'");
    view = (View) finder.findRequiredView(source, R.id.className, "field 'className'");
    target.className = (TextView) finder.castView(view, R.id.className, "field 'className'");
    view = (View) finder.findRequiredView(source, R.id.zaidubanji, "field 'zaidubanji'");
    target.zaidubanji = (TextView) finder.castView(view, R.id.zaidubanji, "field 'zaidubanji'");
    view = (View) finder.findRequiredView(source, R.id.teacher, "field 'teacher'");
    target.teacher = (TextView) finder.castView(view, R.id.teacher, "field 'teacher'");
    view = (View) finder.findRequiredView(source, R.id.baomingshijian, "field 'baomingshijian'");
    target.baomingshijian = (TextView) finder.castView(view, R.id.baomingshijian, "field 'baomingshijian'");
    view = (View) finder.findRequiredView(source, R.id.youxiaoqi, "field 'youxiaoqi'");
    target.youxiaoqi = (TextView) finder.castView(view, R.id.youxiaoqi, "field 'youxiaoqi'");
    view = (View) finder.findRequiredView(source, R.id.baodukeshi, "field 'baodukeshi'");
    target.baodukeshi = (TextView) finder.castView(view, R.id.baodukeshi, "field 'baodukeshi'");
    view = (View) finder.findRequiredView(source, R.id.xiaohaokeshi, "field 'xiaohaokeshi'");
    target.xiaohaokeshi = (TextView) finder.castView(view, R.id.xiaohaokeshi, "field 'xiaohaokeshi'");
    view = (View) finder.findRequiredView(source, R.id.shengyukeshi, "field 'shengyukeshi'");
    target.shengyukeshi = (TextView) finder.castView(view, R.id.shengyukeshi, "field 'shengyukeshi'");
    view = (View) finder.findRequiredView(source, R.id.shijiaojine, "field 'shijiaojine'");
    target.shijiaojine = (TextView) finder.castView(view, R.id.shijiaojine, "field 'shijiaojine'");
    view = (View) finder.findRequiredView(source, R.id.xiaohaojine, "field 'xiaohaojine'");
    target.xiaohaojine = (TextView) finder.castView(view, R.id.xiaohaojine, "field 'xiaohaojine'");
    view = (View) finder.findRequiredView(source, R.id.shengyujine, "field 'shengyujine'");
    target.shengyujine = (TextView) finder.castView(view, R.id.shengyujine, "field 'shengyujine'");
    view = (View) finder.findRequiredView(source, R.id.shangpin, "field 'shangpin'");
    target.shangpin = (TextView) finder.castView(view, R.id.shangpin, "field 'shangpin'");
  }

  /**
   * Clears exactly the fields bind assigned, in the same order, so both lists have to change
   * together whenever a view is added to or removed from the screen.
   */
  @Override public void unbind(T target) {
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
