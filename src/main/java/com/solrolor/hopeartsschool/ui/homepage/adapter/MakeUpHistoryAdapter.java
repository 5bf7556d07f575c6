/*
 * Binds make-up history rows through the shared BaseAdapter. onCreateViewHolder inflates
 * item_make_up_history into a MakeUpHistoryViewHolder, and addViewHolderData only hands that
 * holder its model from mModel by position; this adapter sets no views itself.
 */
package com.solrolor.hopeartsschool.ui.homepage.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.data.model.response.MakeUpHistoryResponse;
import com.solrolor.hopeartsschool.ui.homepage.adapter.viewholder.MakeUpHistoryViewHolder;
import com.solrolor.www.lib.widget.base.BaseAdapter;
import com.solrolor.www.lib.widget.base.BaseViewHolder;

public class MakeUpHistoryAdapter extends BaseAdapter<MakeUpHistoryViewHolder, MakeUpHistoryResponse.ResultBean.DataBean> {
    public MakeUpHistoryAdapter(Context context) {
        super(context);
    }

    /**
     * The item listener is passed straight to the base adapter.
     */
    public MakeUpHistoryAdapter(Context context, BaseViewHolder.OnItemListener<MakeUpHistoryResponse.ResultBean.DataBean> onItemListener) {
        super(context, onItemListener);
    }

    @Override
    protected void addViewHolderData(MakeUpHistoryViewHolder holder, int position) {
        holder.model = mModel.get(position);
    }

    @NonNull
    @Override
    public MakeUpHistoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated against the parent but not attached, so it gets the parent's layout
        // params while the list attaches it later.
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.item_make_up_history, parent, false);
        MakeUpHistoryViewHolder holder = new MakeUpHistoryViewHolder(contentView);
        return holder;
    }
}
