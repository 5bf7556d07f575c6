/*
 * Binds the icon, count and title views of a CRMViewHolder by id, casting the icon to ImageView
 * and the other two to TextView, and unbind nulls all three. A missing id makes findRequiredView
 * fail with the quoted description, and a view of the wrong type makes castView fail.
 */
package com.solrolor.hopeartsschool.ui.homepage.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solrolor.hopeartsschool.R;

public class CRMViewHolder$$ViewBinder<T extends CRMViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.crm_module_img, "field 'crmModuleImg'");
    target.crmModuleImg = finder.castView(view, R.id.crm_module_img, "field 'crmModuleImg'");
    view = finder.findRequiredView(source, R.id.crm_module_people, "field 'crmModulePeople'");
    target.crmModulePeople = finder.castView(view, R.id.crm_module_people, "field 'crmModulePeople'");
    view = finder.findRequiredView(source, R.id.crm_module_title, "field 'crmModuleTitle'");
    target.crmModuleTitle = finder.castView(view, R.id.crm_module_title, "field 'crmModuleTitle'");
  }

  @Override public void unbind(T target) {
    target.crmModuleImg = null;
    target.crmModulePeople = null;
    target.crmModuleTitle = null;
  }
}
