/*
 * Binds MainActivity's bottom bar and fragment container from the layout into its fields by
 * resource id, and clears both fields again on unbind.
 */
package com.solrolor.hopeartsschool.ui;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.solrolor.hopeartsschool.R;
import com.solrolor.www.lib.widget.bottombar.BottomBar;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView throws, with this field description in the message, if the layout has
        // no view with this id, so the field is never left null after bind.
        view = finder.findRequiredView(source, R.id.bottomBar, "field 'bottomBar'");
        target.bottomBar = finder.castView(view, R.id.bottomBar, "field 'bottomBar'");
        view = finder.findRequiredView(source, R.id.fragmentContainer, "field 'fragmentContainer'");
        target.fragmentContainer = finder.castView(view, R.id.fragmentContainer, "field 'fragmentContainer'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the activity's references to its views once binding ends.
        target.bottomBar = null;
        target.fragmentContainer = null;
    }
}
