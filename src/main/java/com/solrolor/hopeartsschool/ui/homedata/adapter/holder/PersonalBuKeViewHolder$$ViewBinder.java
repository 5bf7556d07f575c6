/*
 * Wires the six views of a PersonalBuKeViewHolder row: bind looks up each id in the source view,
 * casts it to the field's type and stores it, and unbind sets every field back to null.
 */
package com.solrolor.hopeartsschool.ui.homedata.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solrolor.hopeartsschool.R;

public class PersonalBuKeViewHolder$$ViewBinder<T extends PersonalBuKeViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id or a view of another type fails with an error naming the quoted field, and the
    // fields after it stay unset.
    view = finder.findRequiredView(source, R.id.buKeAdress, "field 'buKeAdress'");
    target.buKeAdress = finder.castView(view, R.id.buKeAdress, "field 'buKeAdress'");
    view = finder.findRequiredView(source, R.id.buKeKeCi, "field 'buKeKeCi'");
    target.buKeKeCi = finder.castView(view, R.id.buKeKeCi, "field 'buKeKeCi'");
    view = finder.findRequiredView(source, R.id.buKeClass, "field 'buKeClass'");
    target.buKeClass = finder.castView(view, R.id.buKeClass, "field 'buKeClass'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tvDate, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tvDate, "field 'tvDate'");
    // iv_photo is cast to ImageView, unlike the five text fields above.
    view = finder.findRequiredView(source, R.id.iv_photo, "field 'iv_photo'");
    target.iv_photo = finder.castView(view, R.id.iv_photo, "field 'iv_photo'");
  }

  /**
   * After clearing, load would throw until binding runs again.
   */
  @Override public void unbind(T target) {
    target.buKeAdress = null;
    target.buKeKeCi = null;
    target.buKeClass = null;
    target.tv_name = null;
    target.tvDate = null;
    target.iv_photo = null;
  }
}
