// Stand-in for BaseRecyclerViewAdapterHelper's com.chad.library.adapter.base.BaseMultiItemQuickAdapter
// (the vendor library is not available here): a RecyclerView adapter whose items name their row
// type, each type inflated from the layout registered with addItemType and filled in convert;
// expandAll shows each expandable item's sub-items right under it.
package com.chad.library.adapter.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.entity.IExpandable;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseMultiItemQuickAdapter<T extends MultiItemEntity, K extends BaseViewHolder>
        extends RecyclerView.Adapter<K> {

    private final SparseIntArray layouts = new SparseIntArray();
    protected Context mContext;
    protected List<T> mData;

    public BaseMultiItemQuickAdapter(List<T> data) {
        mData = data == null ? new ArrayList<T>() : new ArrayList<>(data);
    }

    protected void addItemType(int type, int layoutResId) {
        layouts.put(type, layoutResId);
    }

    protected abstract void convert(K helper, T item);

    public List<T> getData() {
        return mData;
    }

    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<T>() : new ArrayList<>(data);
        notifyDataSetChanged();
    }

    /** Puts the sub-items of every collapsed expandable item right after it. */
    @SuppressWarnings("unchecked")
    public void expandAll() {
        for (int i = mData.size() - 1; i >= 0; i--) {
            T item = mData.get(i);
            if (item instanceof IExpandable && !((IExpandable<?>) item).isExpanded()) {
                IExpandable<?> expandable = (IExpandable<?>) item;
                expandable.setExpanded(true);
                if (expandable.getSubItems() != null) {
                    mData.addAll(i + 1, (List<T>) expandable.getSubItems());
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return mData.get(position).getItemType();
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    @SuppressWarnings("unchecked")
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(layouts.get(viewType), parent, false);
        return (K) new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        convert(holder, mData.get(position));
    }
}
