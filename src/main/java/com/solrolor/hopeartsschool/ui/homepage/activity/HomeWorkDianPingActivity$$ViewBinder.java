/*
 * Binds twelve views from the inflated layout into fields of a HomeWorkDianPingActivity, then
 * clears them. Each view is fetched with ButterKnife's Finder by resource id and cast to its
 * field's type. The description string names the field for the error raised when a view is missing
 * or has the wrong type. unbind nulls exactly the fields that bind set.
 */
package com.solrolor.hopeartsschool.ui.homepage.activity;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.widget.record.NetVoiceView;
import com.solrolor.hopeartsschool.widget.record.RecordReaderVoiceView;
import com.solrolor.hopeartsschool.widget.record.RecordVoiceView;
import com.solrolor.www.lib.widget.emptypage.EmptyPageLayout;

public class HomeWorkDianPingActivity$$ViewBinder<T extends HomeWorkDianPingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each lookup, since every view is stored into the target before the
    // next lookup.
    View view;
    view = finder.findRequiredView(source, R.id.content_frame, "field 'contentFrame'");
    target.contentFrame = (FrameLayout) finder.castView(view, R.id.content_frame, "field 'contentFrame'");
    view = finder.findRequiredView(source, R.id.content_hite, "field 'contentHite'");
    target.contentHite = (TextView) finder.castView(view, R.id.content_hite, "field 'contentHite'");
    view = finder.findRequiredView(source, R.id.image_recycle, "field 'imageRecycle'");
    target.imageRecycle = (RecyclerView) finder.castView(view, R.id.image_recycle, "field 'imageRecycle'");
    view = finder.findRequiredView(source, R.id.emptyPage, "field 'emptyPage'");
    target.emptyPage = (EmptyPageLayout) finder.castView(view, R.id.emptyPage, "field 'emptyPage'");
    view = finder.findRequiredView(source, R.id.commit, "field 'commit'");
    target.commit = (TextView) finder.castView(view, R.id.commit, "field 'commit'");
    view = finder.findRequiredView(source, R.id.recordView, "field 'recordView'");
    target.recordView = (RecordVoiceView) finder.castView(view, R.id.recordView, "field 'recordView'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = (NestedScrollView) finder.castView(view, R.id.scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.netVoiceView, "field 'netVoiceView'");
    target.netVoiceView = (NetVoiceView) finder.castView(view, R.id.netVoiceView, "field 'netVoiceView'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = (EditText) finder.castView(view, R.id.content, "field 'content'");
    view = finder.findRequiredView(source, R.id.recordViewComment, "field 'recordViewComment'");
    target.recordViewComment = (RecordReaderVoiceView) finder.castView(view, R.id.recordViewComment, "field 'recordViewComment'");
    view = finder.findRequiredView(source, R.id.home_work_context, "field 'homeWorkContext'");
    target.homeWorkContext = (TextView) finder.castView(view, R.id.home_work_context, "field 'homeWorkContext'");
    view = finder.findRequiredView(source, R.id.recordReaderView, "field 'recordReaderView'");
    target.recordReaderView = (RecordReaderVoiceView) finder.castView(view, R.id.recordReaderView, "field 'recordReaderView'");
  }

  /**
   * Nulling each field stops the activity from holding views after unbinding, so any code that
   * reads these fields afterwards must expect null.
   */
  @Override
  public void unbind(T target) {
    target.contentFrame = null;
    target.contentHite = null;
    target.imageRecycle = null;
    target.emptyPage = null;
    target.commit = null;
    target.recordView = null;
    target.scrollView = null;
    target.netVoiceView = null;
    target.content = null;
    target.recordViewComment = null;
    target.homeWorkContext = null;
    target.recordReaderView = null;
  }
}
