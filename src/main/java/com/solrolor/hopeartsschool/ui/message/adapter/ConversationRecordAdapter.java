/*
 * Adapter for conversation search results: each row inflates item_conversation_record, and its
 * ConversationRecordViewHolder is given the SearchConversationResult at that position, with the
 * item listener handed to the base adapter.
 */
package com.solrolor.hopeartsschool.ui.message.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.ui.message.adapter.viewholder.ConversationRecordViewHolder;
import com.solrolor.www.lib.widget.base.BaseAdapter;
import com.solrolor.www.lib.widget.base.BaseViewHolder;

import io.rong.imlib.model.SearchConversationResult;

public class ConversationRecordAdapter extends BaseAdapter<ConversationRecordViewHolder, SearchConversationResult> {

    public ConversationRecordAdapter(Context context, BaseViewHolder.OnItemListener<SearchConversationResult> onItemListener) {
        super(context, onItemListener);
    }

    @Override
    protected void addViewHolderData(ConversationRecordViewHolder viewHolder, int position) {
        // Only stores the model at this position on the holder; no views are set here.
        viewHolder.model = mModel.get(position);
    }

    @NonNull
    @Override
    public ConversationRecordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false so the inflater does not add the row to parent itself; the
        // RecyclerView attaches it.
        View view  = LayoutInflater.from(mContext).inflate(R.layout.item_conversation_record, parent, false);
        return new ConversationRecordViewHolder(view);
    }
}
