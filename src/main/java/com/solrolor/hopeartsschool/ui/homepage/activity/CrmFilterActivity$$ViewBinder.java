/*
 * Looks up each view that CrmFilterActivity declares with @Bind and assigns it to the matching
 * field, then clears those fields again on unbind. ButterKnife calls bind with a Finder and a
 * source, the activity or its view, once the layout is set. Each field is therefore usable by the
 * time the activity touches it, and unbind leaves every one of them null again.
 */
package com.solrolor.hopeartsschool.ui.homepage.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solrolor.hopeartsschool.R;

public class CrmFilterActivity$$ViewBinder<T extends CrmFilterActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Every id goes through findRequiredView, so a layout that lacks any of these ids fails during
    // bind with the quoted field name in the message instead of leaving a null field. castView
    // then converts the found view to the field's declared type, such as RecyclerView, TextView or
    // LinearLayout.
    View view;
    view = finder.findRequiredView(source, R.id.rv_resource, "field 'rvResource'");
    target.rvResource = finder.castView(view, R.id.rv_resource, "field 'rvResource'");
    view = finder.findRequiredView(source, R.id.rv_channel, "field 'rvChannel'");
    target.rvChannel = finder.castView(view, R.id.rv_channel, "field 'rvChannel'");
    view = finder.findRequiredView(source, R.id.rv_status, "field 'rvStatus'");
    target.rvStatus = finder.castView(view, R.id.rv_status, "field 'rvStatus'");
    view = finder.findRequiredView(source, R.id.rv_try, "field 'rvTry'");
    target.rvTry = finder.castView(view, R.id.rv_try, "field 'rvTry'");
    view = finder.findRequiredView(source, R.id.rv_leader, "field 'rvLeader'");
    target.rvLeader = finder.castView(view, R.id.rv_leader, "field 'rvLeader'");
    view = finder.findRequiredView(source, R.id.confirmFilter, "field 'confirmFilter'");
    target.confirmFilter = finder.castView(view, R.id.confirmFilter, "field 'confirmFilter'");
    view = finder.findRequiredView(source, R.id.resetFilter, "field 'resetFilter'");
    target.resetFilter = finder.castView(view, R.id.resetFilter, "field 'resetFilter'");
    view = finder.findRequiredView(source, R.id.layout_root, "field 'layoutRoot'");
    target.layoutRoot = finder.castView(view, R.id.layout_root, "field 'layoutRoot'");
    view = finder.findRequiredView(source, R.id.titleName, "field 'titleName'");
    target.titleName = finder.castView(view, R.id.titleName, "field 'titleName'");
    view = finder.findRequiredView(source, R.id.ll_filter_try, "field 'llFilterTry'");
    target.llFilterTry = finder.castView(view, R.id.ll_filter_try, "field 'llFilterTry'");
    view = finder.findRequiredView(source, R.id.ll_leader, "field 'llLeader'");
    target.llLeader = finder.castView(view, R.id.ll_leader, "field 'llLeader'");
  }

  @Override
  public void unbind(T target) {
    // Nulling each field drops the activity's references to its views, so they are not held once
    // the view hierarchy is discarded.
    target.rvResource = null;
    target.rvChannel = null;
    target.rvStatus = null;
    target.rvTry = null;
    target.rvLeader = null;
    target.confirmFilter = null;
    target.resetFilter = null;
    target.layoutRoot = null;
    target.titleName = null;
    target.llFilterTry = null;
    target.llLeader = null;
  }
}
