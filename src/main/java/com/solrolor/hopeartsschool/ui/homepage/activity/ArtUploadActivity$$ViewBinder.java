/*
 * Looks up the three views the upload screen needs in the given source, casts them and stores them
 * in the target activity's fields, so bind must run before those fields are read. unbind sets the
 * same three fields back to null.
 */
package com.solrolor.hopeartsschool.ui.homepage.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.solrolor.hopeartsschool.R;

public class ArtUploadActivity$$ViewBinder<T extends ArtUploadActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field in the finder's error if the view is missing. The
    // recyclerView field is bound to the homeworkPhoto id.
    view = finder.findRequiredView(source, R.id.homeworkPhoto, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.homeworkPhoto, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.commentContentBox, "field 'commentContentBox'");
    target.commentContentBox = finder.castView(view, R.id.commentContentBox, "field 'commentContentBox'");
    view = finder.findRequiredView(source, R.id.ll_container, "field 'll_container'");
    target.ll_container = finder.castView(view, R.id.ll_container, "field 'll_container'");
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.commentContentBox = null;
    target.ll_container = null;
  }
}
