/*
 * Connects the two views of a grade filter row to the holder's fields and clears them again. bind
 * looks up tvValue and checkBox by their ids in the source view, fails if either is absent, and
 * casts each to the field's type. unbind sets both fields back to null.
 */
package com.solrolor.hopeartsschool.ui.homepage.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solrolor.hopeartsschool.R;

public class GradeFilterAdapter$ViewHolder$$ViewBinder<T extends GradeFilterAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tvValue, "field 'tvValue'");
        target.tvValue = finder.castView(view, R.id.tvValue, "field 'tvValue'");
        view = finder.findRequiredView(source, R.id.checkBox, "field 'checkBox'");
        target.checkBox = finder.castView(view, R.id.checkBox, "field 'checkBox'");
    }

    @Override public void unbind(T target) {
        target.tvValue = null;
        target.checkBox = null;
    }
}
