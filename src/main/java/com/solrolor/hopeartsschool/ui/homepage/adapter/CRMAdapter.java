/*
 * Feeds a RecyclerView from an in-memory list of resource records. Each row inflates the CRM item
 * layout, and binding hands that row's record to CRMViewHolder, which draws it with the adapter's
 * Context. The IAdapterData methods append to, replace or empty the list, then redraw the whole
 * list.
 */
package com.solrolor.hopeartsschool.ui.homepage.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.data.model.response.ResourceManageResponse;
import com.solrolor.hopeartsschool.ui.homepage.adapter.viewholder.CRMViewHolder;
import com.solrolor.www.lib.widget.base.IAdapterData;

import java.util.ArrayList;
import java.util.List;

public class CRMAdapter extends RecyclerView.Adapter<CRMViewHolder> implements IAdapterData<ResourceManageResponse.ResultBean.DataBean> {
    List<ResourceManageResponse.ResultBean.DataBean> mModel = new ArrayList<>();

    Context mContext;
    public CRMAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public CRMViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View contentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_crm_module, parent, false);
        return new CRMViewHolder(contentView);
    }

    @Override
    public void onBindViewHolder(CRMViewHolder holder, int position) {
        // The holder gets its record before load runs, so load draws the record for this position.
        holder.model = mModel.get(position);
        holder.load(mContext);
    }

    @Override
    public int getItemCount() {
        return mModel.size();
    }

    @Override
    public void addData(List<ResourceManageResponse.ResultBean.DataBean> model) {
        mModel.addAll(model);
        notifyDataSetChanged();
    }

    @Override
    public void addData(ResourceManageResponse.ResultBean.DataBean model) {
        mModel.add(model);
        notifyDataSetChanged();
    }

    @Override
    public void refresh(List<ResourceManageResponse.ResultBean.DataBean> model) {
        if (model != null) {
            // A null list keeps the current rows. Otherwise the adapter keeps the caller's list
            // itself, so later changes to that list, or to the result of getModels, change the
            // rows directly.
            mModel = model;
        }
        notifyDataSetChanged();
    }

    @Override
    public void clean() {
        mModel.clear();
        notifyDataSetChanged();
    }

    @Override
    public List<ResourceManageResponse.ResultBean.DataBean> getModels() {
        return mModel;
    }
}
