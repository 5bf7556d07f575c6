/*
 * Implements ButterKnife's ViewBinder for SystemMessageViewHolder. bind finds the time, icon,
 * title, content and red views by id and assigns them to the holder's fields, and unbind sets
 * those fields back to null.
 */
package com.solrolor.hopeartsschool.ui.message.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solrolor.hopeartsschool.R;

public class SystemMessageViewHolder$$ViewBinder<T extends SystemMessageViewHolder> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description if an id is not in the layout.
        // castView converts each view to its field's type.
        view = finder.findRequiredView(source, R.id.messageCenterTime, "field 'messageCenterTime'");
        target.messageCenterTime = finder.castView(view, R.id.messageCenterTime, "field 'messageCenterTime'");
        view = finder.findRequiredView(source, R.id.messageCenterImage, "field 'messageCenterImage'");
        target.messageCenterImage = finder.castView(view, R.id.messageCenterImage, "field 'messageCenterImage'");
        view = finder.findRequiredView(source, R.id.itemNotificationTitle, "field 'itemNotificationTitle'");
        target.itemNotificationTitle = finder.castView(view, R.id.itemNotificationTitle, "field 'itemNotificationTitle'");
        view = finder.findRequiredView(source, R.id.messageCenterContent, "field 'messageCenterContent'");
        target.messageCenterContent = finder.castView(view, R.id.messageCenterContent, "field 'messageCenterContent'");
        view = finder.findRequiredView(source, R.id.red, "field 'red'");
        target.red = finder.castView(view, R.id.red, "field 'red'");
    }

    @Override
    public void unbind(T target) {
        // After this the holder keeps no view references, so its fields must not be used until it
        // is bound again.
        target.messageCenterTime = null;
        target.messageCenterImage = null;
        target.itemNotificationTitle = null;
        target.messageCenterContent = null;
        target.red = null;
    }
}
