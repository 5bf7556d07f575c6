/*
 * Looks up each view of a HomeWorkInfoActivity by its layout ID in the source and casts it into
 * the matching field. It also clears those fields again on unbind. bind has to run before the
 * activity touches any of these seven views, and unbind sets every one of them back to null.
 */
package com.solrolor.hopeartsschool.ui.homepage.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.widget.TitleBar;
import com.solrolor.hopeartsschool.widget.record.RecordReaderVoiceView;
import com.solrolor.www.lib.widget.emptypage.EmptyPageLayout;

public class HomeWorkInfoActivity$$ViewBinder<T extends HomeWorkInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the ID is absent from the source. The quoted text names the
    // field in the error raised for a missing view or a view of another type.
    view = finder.findRequiredView(source, R.id.home_work_title, "field 'homeWorkTitle'");
    target.homeWorkTitle = (TextView) finder.castView(view, R.id.home_work_title, "field 'homeWorkTitle'");
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = (TextView) finder.castView(view, R.id.time, "field 'time'");
    view = finder.findRequiredView(source, R.id.keci, "field 'keci'");
    target.keci = (TextView) finder.castView(view, R.id.keci, "field 'keci'");
    view = finder.findRequiredView(source, R.id.home_work_image, "field 'homeWorkImage'");
    // The home work image view must be a RecyclerView in the layout, or the cast fails with the
    // field named in the message.
    target.homeWorkImage = (RecyclerView) finder.castView(view, R.id.home_work_image, "field 'homeWorkImage'");
    view = finder.findRequiredView(source, R.id.recordReader, "field 'recordReader'");
    target.recordReader = (RecordReaderVoiceView) finder.castView(view, R.id.recordReader, "field 'recordReader'");
    view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    target.titleBar = (TitleBar) finder.castView(view, R.id.titleBar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.emptyPage, "field 'emptyPage'");
    target.emptyPage = (EmptyPageLayout) finder.castView(view, R.id.emptyPage, "field 'emptyPage'");
  }

  @Override
  public void unbind(T target) {
    // Nulling each bound field drops the activity's references to the layout's views once it is
    // unbound.
    target.homeWorkTitle = null;
    target.time = null;
    target.keci = null;
    target.homeWorkImage = null;
    target.recordReader = null;
    target.titleBar = null;
    target.emptyPage = null;
  }
}
