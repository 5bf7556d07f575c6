/*
 * Binds the missed-lesson list screen's views to its fields once its layout is inflated. bind
 * looks up each required view by ID, casts it to the field's type and stores it, and wires two
 * debounced click listeners that both forward to onViewClicked. unbind clears the same seven
 * fields.
 */
package com.solrolor.hopeartsschool.ui.homepage.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.widget.TitleBar;
import com.solrolor.www.lib.widget.pullrefresh.RecycleviewEmptypage;

public class MissedLessonListActivity$$ViewBinder<T extends MissedLessonListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails if the ID is missing from the inflated layout, and castView fails
        // if the view is not of the field's type, so a layout change must keep these IDs and
        // types.
        view = (View) finder.findRequiredView(source, R.id.recycleEmptypage, "field 'recycleEmptypage'");
        target.recycleEmptypage = (RecycleviewEmptypage) finder.castView(view, R.id.recycleEmptypage, "field 'recycleEmptypage'");
        view = (View) finder.findRequiredView(source, R.id.search, "field 'search'");
        target.search = (TextView) finder.castView(view, R.id.search, "field 'search'");
        view = (View) finder.findRequiredView(source, R.id.clear, "field 'clear'");
        target.clear = (ImageView) finder.castView(view, R.id.clear, "field 'clear'");
        // search_layout is both a field and a click target, so one lookup serves the assignment
        // and the listener.
        view = (View) finder.findRequiredView(source, R.id.search_layout, "field 'searchLayout' and method 'onViewClicked'");
        target.searchLayout = (FrameLayout) finder.castView(view, R.id.search_layout, "field 'searchLayout'");
        // DebouncingOnClickListener collapses rapid repeated taps into a single doClick, so a
        // double tap does not open the search screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
        target.titleBar = (TitleBar) finder.castView(view, R.id.titleBar, "field 'titleBar'");
        view = (View) finder.findRequiredView(source, R.id.tv_select_count, "field 'tvSelectCount'");
        target.tvSelectCount = (TextView) finder.castView(view, R.id.tv_select_count, "field 'tvSelectCount'");
        view = (View) finder.findRequiredView(source, R.id.bottomNavBar, "field 'bottomNavBar'");
        target.bottomNavBar = (LinearLayout) finder.castView(view, R.id.bottomNavBar, "field 'bottomNavBar'");
        // tv_confirm is looked up only to attach its listener and is never stored, so unbind has
        // nothing to clear for it.
        view = (View) finder.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.recycleEmptypage = null;
        target.search = null;
        target.clear = null;
        target.searchLayout = null;
        target.titleBar = null;
        target.tvSelectCount = null;
        target.bottomNavBar = null;
    }
}
