/*
 * Connects the four views of BranchFilerActivity to its fields and sends taps on search_layout to
 * onViewClicked. unbind clears the fields again.
 */
package com.solrolor.hopeartsschool.ui.homepage.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solrolor.hopeartsschool.R;

public class BranchFilerActivity$$ViewBinder<T extends com.solrolor.hopeartsschool.ui.homepage.activity.BranchFilerActivity>
		implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.campus, "field 'campus'");
		target.campus = (RecyclerView) finder.castView(view, R.id.campus, "field 'campus'");
		view = finder.findRequiredView(source, R.id.search, "field 'search'");
		target.search = (TextView) finder.castView(view, R.id.search, "field 'search'");
		view = finder.findRequiredView(source, R.id.clear, "field 'clear'");
		target.clear = (ImageView) finder.castView(view, R.id.clear, "field 'clear'");
		// This one view fills a field and also gets a click handler, so the same id appears in
		// both descriptions.
		view = finder.findRequiredView(source, R.id.search_layout,
				"field 'searchLayout' and method 'onViewClicked'");
		target.searchLayout = (FrameLayout) finder.castView(view, R.id.search_layout, "field 'searchLayout'");
		// ButterKnife's DebouncingOnClickListener drops taps that come right after one it has just
		// handled, and passes the rest to doClick.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked();
			}
		});
	}

	@Override
	public void unbind(T target) {
		// Only the fields are cleared. The click listener stays on the view.
		target.campus = null;
		target.search = null;
		target.clear = null;
		target.searchLayout = null;
	}
}
