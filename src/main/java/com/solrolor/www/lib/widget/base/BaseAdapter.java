package com.solrolor.www.lib.widget.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list of models. Binding puts the model on the holder
 * (addViewHolderData), wires the row tap to the item listener when there is one, then lets the
 * holder load itself.
 */
public abstract class BaseAdapter<VH extends BaseViewHolder<T>, T> extends RecyclerView.Adapter<VH> implements IAdapterData<T> {

    protected Context mContext;
    protected List<T> mModel = new ArrayList<>();
    private BaseViewHolder.OnItemListener<T> onItemListener;

    public BaseAdapter(Context context) {
        this.mContext = context;
    }

    public BaseAdapter(Context context, BaseViewHolder.OnItemListener<T> onItemListener) {
        this.mContext = context;
        this.onItemListener = onItemListener;
    }

    protected abstract void addViewHolderData(VH holder, int position);

    @Override
    public void onBindViewHolder(final VH holder, int position) {
        if (onItemListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemListener.onClick(v, holder.model, holder.getAdapterPosition());
                }
            });
        }
        addViewHolderData(holder, position);
        holder.load(mContext);
    }

    @Override
    public int getItemCount() {
        return mModel.size();
    }

    @Override
    public void addData(List<T> data) {
        if (data != null) {
            mModel.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public void addData(T data) {
        mModel.add(data);
        notifyDataSetChanged();
    }

    /**
     * Replaces the rows with a copy of data; null keeps the current rows.
     */
    @Override
    public void refresh(List<T> data) {
        if (data != null) {
            mModel = new ArrayList<>(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public void clean() {
        mModel.clear();
        notifyDataSetChanged();
    }

    @Override
    public List<T> getModels() {
        return mModel;
    }
}
