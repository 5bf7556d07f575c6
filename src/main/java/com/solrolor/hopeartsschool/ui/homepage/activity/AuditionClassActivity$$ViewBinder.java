/*
 * Butter Knife binder for AuditionClassActivity. It looks up the two views bound with @Bind in the
 * activity and casts them into the activity's fields. unbind clears the same fields.
 */
package com.solrolor.hopeartsschool.ui.homepage.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.solrolor.hopeartsschool.R;
import com.solrolor.www.lib.widget.pullrefresh.RecycleviewEmptypage;

public class AuditionClassActivity$$ViewBinder<T extends AuditionClassActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView needs the id to exist in the source layout, and castView checks the view
    // type. The quoted field names are used only in the messages when either step fails.
    view = (View) finder.findRequiredView(source, R.id.recycleEmptypage, "field 'recycleEmptypage'");
    target.recycleEmptypage = (RecycleviewEmptypage) finder.castView(view, R.id.recycleEmptypage, "field 'recycleEmptypage'");
    view = (View) finder.findRequiredView(source, R.id.ll_container, "field 'llPopContainer'");
    target.llPopContainer = (LinearLayout) finder.castView(view, R.id.ll_container, "field 'llPopContainer'");
  }

  @Override
  public void unbind(T target) {
    // This is called when the target's views go away, so the activity holds no stale references.
    target.recycleEmptypage = null;
    target.llPopContainer = null;
  }
}
