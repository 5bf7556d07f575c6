/*
 * Binds the views of ResourceInputActivity's layout to its package-visible fields, and clears them
 * again, on behalf of ButterKnife's Bind annotations. bind looks up each id in source through the
 * Finder and casts it to the field's type. unbind nulls the same fields so the views are no longer
 * held after unbinding.
 */
package com.solrolor.hopeartsschool.ui.homepage.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.widget.ItemNameInfoView;

public class ResourceInputActivity$$ViewBinder<T extends com.solrolor.hopeartsschool.ui.homepage.activity.ResourceInputActivity> implements ButterKnife.ViewBinder<T> {
	@Override 
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView fails with the quoted field name in its message when the id is absent,
		// so every id here must exist in the layout; castView takes its target type from the field
		// it is assigned to.
		view = finder.findRequiredView(source, R.id.name, "field 'name'");
		target.name = finder.castView(view, R.id.name, "field 'name'");
		// The sex row is bound under id sex but stored in field sexN, and the message names the
		// field, not the id.
		view = finder.findRequiredView(source, R.id.sex, "field 'sexN'");
		target.sexN = finder.castView(view, R.id.sex, "field 'sexN'");
		view = finder.findRequiredView(source, R.id.birthday, "field 'birthday'");
		target.birthday = finder.castView(view, R.id.birthday, "field 'birthday'");
		view = finder.findRequiredView(source, R.id.attend_school, "field 'attendSchool'");
		target.attendSchool = finder.castView(view, R.id.attend_school, "field 'attendSchool'");
		view = finder.findRequiredView(source, R.id.parentAddBtn, "field 'parentAddBtn'");
		target.parentAddBtn = finder.castView(view, R.id.parentAddBtn, "field 'parentAddBtn'");
		view = finder.findRequiredView(source, R.id.parentAdd, "field 'parentAdd'");
		target.parentAdd = finder.castView(view, R.id.parentAdd, "field 'parentAdd'");
		view = finder.findRequiredView(source, R.id.schoolGrade, "field 'schoolGrade'");
		target.schoolGrade = finder.castView(view, R.id.schoolGrade, "field 'schoolGrade'");
		view = finder.findRequiredView(source, R.id.schoolClass, "field 'schoolClass'");
		target.schoolClass = finder.castView(view, R.id.schoolClass, "field 'schoolClass'");
		view = finder.findRequiredView(source, R.id.more, "field 'more'");
		target.more = finder.castView(view, R.id.more, "field 'more'");
		view = finder.findRequiredView(source, R.id.channel, "field 'channel'");
		target.channel = finder.castView(view, R.id.channel, "field 'channel'");
		view = finder.findRequiredView(source, R.id.moreInfo, "field 'moreInfo'");
		target.moreInfo = finder.castView(view, R.id.moreInfo, "field 'moreInfo'");
		view = finder.findRequiredView(source, R.id.address, "field 'address'");
		target.address = finder.castView(view, R.id.address, "field 'address'");
	}

	@Override 
	public void unbind(T target) {
		// Resets exactly the fields set in bind, so a field added to bind needs a matching line
		// here.
		target.name = null;
		target.sexN = null;
		target.birthday = null;
		target.attendSchool = null;
		target.parentAddBtn = null;
		target.parentAdd = null;
		target.schoolGrade = null;
		target.schoolClass = null;
		target.more = null;
		target.channel = null;
		target.moreInfo = null;
		target.address = null;
	}
}
