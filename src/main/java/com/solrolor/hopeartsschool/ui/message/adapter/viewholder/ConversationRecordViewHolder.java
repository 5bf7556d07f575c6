/*
 * Shows one conversation search result as a list row. load takes the Conversation out of the
 * result and fills the avatar, title, time and latest message text. The avatar comes from the
 * conversation's portrait URL, with a default picture chosen by whether the conversation is
 * private or a group.
 */
package com.solrolor.hopeartsschool.ui.message.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.request.RequestOptions;
import com.solrolor.hopeartsschool.R;
import com.solrolor.www.lib.tools.glide.UGlide;
import com.solrolor.www.lib.widget.base.BaseViewHolder;

import io.rong.imkit.widget.AsyncImageView;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.SearchConversationResult;
import io.rong.message.TextMessage;

public class ConversationRecordViewHolder extends BaseViewHolder<SearchConversationResult> {
    @Bind(R.id.ai_left)
    AsyncImageView aiLeft;
    @Bind(R.id.rc_conversation_title)
    TextView rcConversationTitle;
    @Bind(R.id.tv_message_time)
    TextView tvMessageTime;
    @Bind(R.id.tv_message_content)
    TextView tvMessageContent;
    @Bind(R.id.ll_conversation)
    LinearLayout llConversation;

    public ConversationRecordViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void load(Context context) {
        Conversation conversation = model.getConversation();
        // Only PRIVATE and GROUP conversations start an image load. Any other type leaves aiLeft
        // as it was.
        if (conversation.getConversationType() == Conversation.ConversationType.PRIVATE){
            // The same default picture serves as the placeholder while loading and as the fallback
            // on error.
            UGlide.load(context, conversation.getPortraitUrl(),aiLeft,new RequestOptions().placeholder(R.mipmap.ic_circle_head_default).error(R.mipmap.ic_circle_head_default));
        }else if (conversation.getConversationType() == Conversation.ConversationType.GROUP){
            UGlide.load(context, conversation.getPortraitUrl(),aiLeft, new RequestOptions().placeholder(R.mipmap.irc_default_groups).error(R.mipmap.irc_default_groups));
        }
        rcConversationTitle.setText(conversation.getConversationTitle());
        // The sent time is formatted by the Rong IM kit's conversation-list date rule, so these
        // rows match that list's time display.
        tvMessageTime.setText(io.rong.imkit.utils.RongDateUtils.getConversationListFormatDate(conversation.getSentTime(), context));
        // Only a TextMessage shows its content. Any other message class leaves the text empty.
        if (conversation.getLatestMessage() instanceof TextMessage) {
            tvMessageContent.setText(((TextMessage)conversation.getLatestMessage()).getContent());
        } else {
            tvMessageContent.setText("");
        }
    }
}
