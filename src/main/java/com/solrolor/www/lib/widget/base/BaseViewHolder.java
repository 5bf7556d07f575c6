package com.solrolor.www.lib.widget.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

/**
 * Row holder of a BaseAdapter. The subclass's @Bind fields are bound on creation; the adapter
 * sets model and then calls load to show it.
 */
public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    public T model;

    public BaseViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public abstract void load(Context context);

    /**
     * Tap on a whole row: the row's view, its model and its adapter position.
     */
    public interface OnItemListener<T> {
        void onClick(View view, T object, int position);
    }
}
