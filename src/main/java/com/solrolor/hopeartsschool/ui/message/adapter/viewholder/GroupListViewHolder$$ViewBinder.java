/*
 * Implements ButterKnife's ViewBinder for GroupListViewHolder. bind assigns the avatar, name and
 * type-mark views found by id, and unbind clears them.
 */
package com.solrolor.hopeartsschool.ui.message.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.widget.SelectableRoundedImageView;

public class GroupListViewHolder$$ViewBinder<T extends GroupListViewHolder> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup fails with its field description if the id is missing. castView adapts each
        // view to its field type, which here includes a SelectableRoundedImageView.
        view = finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'");
        target.ivAvatar = finder.castView(view, R.id.iv_avatar, "field 'ivAvatar'");
        view = finder.findRequiredView(source, R.id.tv_group_name, "field 'tvGroupName'");
        target.tvGroupName = finder.castView(view, R.id.tv_group_name, "field 'tvGroupName'");
        view = finder.findRequiredView(source, R.id.tv_type_mark, "field 'tvTypeMark'");
        target.tvTypeMark = finder.castView(view, R.id.tv_type_mark, "field 'tvTypeMark'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the three fields releases the views once the holder is unbound.
        target.ivAvatar = null;
        target.tvGroupName = null;
        target.tvTypeMark = null;
    }
}
