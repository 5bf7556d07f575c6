/*
 * Shows resource items as list rows. onCreateViewHolder inflates item_resource and gives each new
 * ResourceListViewHolder the host Activity and the presenter. addViewHolderData then places the
 * item at the bound position into that holder's model, using the mModel list that BaseAdapter
 * holds.
 */
package com.solrolor.hopeartsschool.ui.homepage.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.data.model.response.ResourceListResponse;
import com.solrolor.hopeartsschool.ui.homepage.adapter.viewholder.ResourceListViewHolder;
import com.solrolor.hopeartsschool.ui.homepage.presenter.ResourceListPresenter;
import com.solrolor.www.lib.widget.base.BaseAdapter;
import com.solrolor.www.lib.widget.base.BaseViewHolder;

public class ResourceListAdapter extends BaseAdapter<ResourceListViewHolder,ResourceListResponse.ResultBean.DataBean> {
    /**
     * Host Activity passed to every holder. It is set only by the presenter constructor.
     */
    Activity activity;

    ResourceListPresenter _presenter;

    /**
     * This constructor leaves activity and _presenter null, so holders created through it receive
     * null for both.
     */
    public ResourceListAdapter(Context mContext) {
        super(mContext);
    }

    public ResourceListAdapter(ResourceListPresenter presenter, Context mContext, BaseViewHolder.OnItemListener<ResourceListResponse.ResultBean.DataBean> mListener) {
        super(mContext, mListener);
        // The cast requires the Context to be an Activity; any other Context throws
        // ClassCastException here.
        this.activity = (Activity) mContext;

        _presenter = presenter;
    }

    @Override
    protected void addViewHolderData(ResourceListViewHolder holder, int position) {
        holder.model = mModel.get(position);
    }

    @NonNull
    @Override
    public ResourceListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.item_resource, parent, false);
        // Every holder shares the same Activity and presenter references.
        return new ResourceListViewHolder(contentView,activity, _presenter);
    }
}
