/*
 * Implements ButterKnife's ViewBinder for ConversationRecordViewHolder. bind looks up each view by
 * id in the source and assigns it to the matching field, and unbind clears those fields.
 */
package com.solrolor.hopeartsschool.ui.message.adapter.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solrolor.hopeartsschool.R;

import io.rong.imkit.widget.AsyncImageView;

public class ConversationRecordViewHolder$$ViewBinder<T extends ConversationRecordViewHolder> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the given field description when the id is absent. castView
        // converts the view to the field's declared type. The layout must therefore contain all
        // five ids, each with a compatible view class.
        view = finder.findRequiredView(source, R.id.ai_left, "field 'aiLeft'");
        target.aiLeft = finder.castView(view, R.id.ai_left, "field 'aiLeft'");
        view = finder.findRequiredView(source, R.id.rc_conversation_title, "field 'rcConversationTitle'");
        target.rcConversationTitle = finder.castView(view, R.id.rc_conversation_title, "field 'rcConversationTitle'");
        view = finder.findRequiredView(source, R.id.tv_message_time, "field 'tvMessageTime'");
        target.tvMessageTime = finder.castView(view, R.id.tv_message_time, "field 'tvMessageTime'");
        view = finder.findRequiredView(source, R.id.tv_message_content, "field 'tvMessageContent'");
        target.tvMessageContent = finder.castView(view, R.id.tv_message_content, "field 'tvMessageContent'");
        view = finder.findRequiredView(source, R.id.ll_conversation, "field 'llConversation'");
        target.llConversation = finder.castView(view, R.id.ll_conversation, "field 'llConversation'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the holder's references to its views after unbinding.
        target.aiLeft = null;
        target.rcConversationTitle = null;
        target.tvMessageTime = null;
        target.tvMessageContent = null;
        target.llConversation = null;
    }
}
