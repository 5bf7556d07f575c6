/*
 * Connects GroupSettingActivity's ivBack and rvMembers fields to the views with ids iv_back and
 * rv_members in the given source; unbind sets both back to null.
 */
package com.solrolor.hopeartsschool.ui.message.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.solrolor.hopeartsschool.R;

public class GroupSettingActivity$$ViewBinder<T extends GroupSettingActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A missing id makes the lookup fail, with the quoted field name in the error.
        view = finder.findRequiredView(source, R.id.iv_back, "field \'ivBack\'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field \'ivBack\'");
        view = finder.findRequiredView(source, R.id.rv_members, "field \'rvMembers\'");
        target.rvMembers = finder.castView(view, R.id.rv_members, "field \'rvMembers\'");
    }

    @Override
    public void unbind(final T target) {
        target.ivBack = null;
        target.rvMembers = null;
    }

}
