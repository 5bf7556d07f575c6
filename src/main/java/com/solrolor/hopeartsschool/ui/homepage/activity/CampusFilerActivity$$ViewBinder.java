/*
 * Connects CampusFilerActivity's campus field to the RecyclerView with that id. unbind clears the
 * field again.
 */
package com.solrolor.hopeartsschool.ui.homepage.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.solrolor.hopeartsschool.R;

public class CampusFilerActivity$$ViewBinder<T extends com.solrolor.hopeartsschool.ui.homepage.activity.CampusFilerActivity>
		implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// Fails if the layout has no view with this id.
		view = finder.findRequiredView(source, R.id.campus, "field 'campus'");
		target.campus = (RecyclerView) finder.castView(view, R.id.campus, "field 'campus'");
	}

	@Override
	public void unbind(T target) {
		target.campus = null;
	}
}
