/*
 * Binds ten views of HomeWorkContextActivity to its @Bind fields and clears them on unbind: the
 * tab indicator, pager, text fields, media list, voice player and empty page. Each lookup fails if
 * the id is missing from the layout, and castView converts to the field's declared type, so
 * changing a field type needs a matching view in the layout.
 */
package com.solrolor.hopeartsschool.ui.homepage.activity;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.shizhefei.view.indicator.FixedIndicatorView;
import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.widget.record.RecordReaderVoiceView;
import com.solrolor.www.lib.widget.emptypage.EmptyPageLayout;

public class HomeWorkContextActivity$$ViewBinder<T extends HomeWorkContextActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Ids and field names differ in places, such as fixedIndicatorView feeding indicator and
    // ll_content feeding llContent; the quoted string names the field for error messages.
    view = finder.findRequiredView(source, R.id.fixedIndicatorView, "field 'indicator'");
    target.indicator = finder.castView(view, R.id.fixedIndicatorView, "field 'indicator'");
    view = finder.findRequiredView(source, R.id.indicatorPager, "field 'indicatorPager'");
    target.indicatorPager = finder.castView(view, R.id.indicatorPager, "field 'indicatorPager'");
    view = finder.findRequiredView(source, R.id.ll_content, "field 'llContent'");
    target.llContent = finder.castView(view, R.id.ll_content, "field 'llContent'");
    view = finder.findRequiredView(source, R.id.home_work_title, "field 'homeWorkTitle'");
    target.homeWorkTitle = finder.castView(view, R.id.home_work_title, "field 'homeWorkTitle'");
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
    view = finder.findRequiredView(source, R.id.keci, "field 'keci'");
    target.keci = finder.castView(view, R.id.keci, "field 'keci'");
    view = finder.findRequiredView(source, R.id.show_info, "field 'showInfo'");
    target.showInfo = finder.castView(view, R.id.show_info, "field 'showInfo'");
    view = finder.findRequiredView(source, R.id.home_work_image, "field 'homeWorkImage'");
    target.homeWorkImage = finder.castView(view, R.id.home_work_image, "field 'homeWorkImage'");
    view = finder.findRequiredView(source, R.id.recordReader, "field 'recordReader'");
    target.recordReader = finder.castView(view, R.id.recordReader, "field 'recordReader'");
    view = finder.findRequiredView(source, R.id.emptyPage, "field 'emptyPage'");
    target.emptyPage = finder.castView(view, R.id.emptyPage, "field 'emptyPage'");
  }

  @Override
  public void unbind(T target) {
    target.indicator = null;
    target.indicatorPager = null;
    target.llContent = null;
    target.homeWorkTitle = null;
    target.time = null;
    target.keci = null;
    target.showInfo = null;
    target.homeWorkImage = null;
    target.recordReader = null;
    target.emptyPage = null;
  }
}
