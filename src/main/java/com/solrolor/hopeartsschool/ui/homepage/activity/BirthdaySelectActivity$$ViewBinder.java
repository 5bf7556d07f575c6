/*
 * Connects the three views that BirthdaySelectActivity marks with @Bind to its fields. bind finds
 * each id in the source, casts the view to the field's type and stores it on the activity. unbind
 * sets the same three fields back to null.
 */
package com.solrolor.hopeartsschool.ui.homepage.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.widget.ItemNameInfoView;
import com.solrolor.www.lib.widget.emptypage.EmptyPageLayout;

public class BirthdaySelectActivity$$ViewBinder<T extends com.solrolor.hopeartsschool.ui.homepage.activity.BirthdaySelectActivity>
		implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView fails when the id is absent, so the layout must contain all three
		// views; castView fails if a view's type does not match its field.
		view = finder.findRequiredView(source, R.id.emptyPage,
				"field 'emptyPage'");
		target.emptyPage = (EmptyPageLayout) finder.castView(view, R.id.emptyPage, "field 'emptyPage'");
		view = finder.findRequiredView(source, R.id.recyclerTime,
				"field 'recyclerTime'");
		target.recyclerTime = (RecyclerView) finder.castView(view, R.id.recyclerTime,
				"field 'recyclerTime'");
		view = finder.findRequiredView(source, R.id.inivTime, "field 'inivTime'");
		target.inivTime = (ItemNameInfoView) finder.castView(view, R.id.inivTime, "field 'inivTime'");
	}

	@Override
	public void unbind(T target) {
		// After unbind, any use of these fields in the activity sees null.
		target.emptyPage = null;
		target.recyclerTime = null;
		target.inivTime = null;
	}
}
