/*
 * Connects ConversationRecordActivity's emptyPage and rvRecord fields to the views with ids
 * emptyPage and rv_record inside the given source, and unbind sets both fields back to null so the
 * activity no longer holds the views.
 */
package com.solrolor.hopeartsschool.ui.message.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.solrolor.hopeartsschool.R;
import com.solrolor.www.lib.widget.emptypage.EmptyPageLayout;

public class ConversationRecordActivity$$ViewBinder<T extends ConversationRecordActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent from the source; the quoted field name
        // appears in that error.
        view = finder.findRequiredView(source, R.id.emptyPage, "field \'emptyPage\'");
        target.emptyPage = finder.castView(view, R.id.emptyPage, "field \'emptyPage\'");
        view = finder.findRequiredView(source, R.id.rv_record, "field \'rvRecord\'");
        target.rvRecord = finder.castView(view, R.id.rv_record, "field \'rvRecord\'");
    }

    @Override
    public void unbind(final T target) {
        target.emptyPage = null;
        target.rvRecord = null;
    }

}
