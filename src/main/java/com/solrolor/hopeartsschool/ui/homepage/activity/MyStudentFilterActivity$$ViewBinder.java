/*
 * Binds the student filter screen's views to its fields after inflation by looking up, casting and
 * storing each required view. ll_birthday also gets a debounced listener that calls the
 * no-argument onViewClicked, while confirm and reset are bound only as fields. unbind nulls all
 * seven fields.
 */
package com.solrolor.hopeartsschool.ui.homepage.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solrolor.hopeartsschool.R;

public class MyStudentFilterActivity$$ViewBinder<T extends MyStudentFilterActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each findRequiredView fails if the ID is absent from the layout, and castView fails if
        // the view is not of the expected type.
        view = (View) finder.findRequiredView(source, R.id.rv_class, "field 'rvClass'");
        target.rvClass = (RecyclerView) finder.castView(view, R.id.rv_class, "field 'rvClass'");
        view = (View) finder.findRequiredView(source, R.id.rv_status, "field 'rvStatus'");
        target.rvStatus = (RecyclerView) finder.castView(view, R.id.rv_status, "field 'rvStatus'");
        view = (View) finder.findRequiredView(source, R.id.tv_birthday, "field 'tvBirthday'");
        target.tvBirthday = (TextView) finder.castView(view, R.id.tv_birthday, "field 'tvBirthday'");
        // ll_birthday serves both as a stored field and as the click target, so one lookup covers
        // both.
        view = (View) finder.findRequiredView(source, R.id.ll_birthday, "field 'llBirthday' and method 'onViewClicked'");
        target.llBirthday = (LinearLayout) finder.castView(view, R.id.ll_birthday, "field 'llBirthday'");
        // Debouncing collapses rapid repeated taps on the birthday row into one call, so the
        // picker opens only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        // confirmFilter and resetFilter get their click listeners in
        // MyStudentFilterActivity.initView, not here.
        view = (View) finder.findRequiredView(source, R.id.confirmFilter, "field 'confirmFilter'");
        target.confirmFilter = (TextView) finder.castView(view, R.id.confirmFilter, "field 'confirmFilter'");
        view = (View) finder.findRequiredView(source, R.id.resetFilter, "field 'resetFilter'");
        target.resetFilter = (TextView) finder.castView(view, R.id.resetFilter, "field 'resetFilter'");
        view = (View) finder.findRequiredView(source, R.id.layout_root, "field 'layoutRoot'");
        target.layoutRoot = (LinearLayout) finder.castView(view, R.id.layout_root, "field 'layoutRoot'");
    }

    @Override
    public void unbind(T target) {
        target.rvClass = null;
        target.rvStatus = null;
        target.tvBirthday = null;
        target.llBirthday = null;
        target.confirmFilter = null;
        target.resetFilter = null;
        target.layoutRoot = null;
    }
}
