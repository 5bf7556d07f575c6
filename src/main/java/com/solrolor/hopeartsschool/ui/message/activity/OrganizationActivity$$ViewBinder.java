/*
 * Binds the organization list view into OrganizationActivity's rvOrganization field when bind
 * runs, and sets that field back to null on unbind so the activity stops holding the view.
 */
package com.solrolor.hopeartsschool.ui.message.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.solrolor.hopeartsschool.R;

public class OrganizationActivity$$ViewBinder<T extends OrganizationActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_organization, "field 'rvOrganization'");
    target.rvOrganization = finder.castView(view, R.id.rv_organization, "field 'rvOrganization'");
  }

  @Override
  public void unbind(T target) {
    target.rvOrganization = null;
  }
}
