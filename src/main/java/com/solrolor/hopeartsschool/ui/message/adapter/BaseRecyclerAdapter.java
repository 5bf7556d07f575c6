package com.solrolor.hopeartsschool.ui.message.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.solrolor.hopeartsschool.ui.base.RecyclerViewItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the message adapters: holds the context, the items and the click listener; subclasses make
 * and bind their own rows.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected Context mContext;
    protected List<T> mItems = new ArrayList<>();
    protected RecyclerViewItemClickListener itemClickListener;

    public BaseRecyclerAdapter(Context context) {
        this.mContext = context;
    }

    public void setItemClickListener(RecyclerViewItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Replaces the items and redraws the list.
     */
    public void updateItems(List<T> items) {
        mItems.clear();
        if (items != null) {
            mItems.addAll(items);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }
}
