/*
 * Lists schedule entries, one row per entry, and forwards row taps to the listener given at
 * construction. The IAdapterData methods add to, replace, clear and return the backing list. Each
 * change is followed by a full redraw.
 */
package com.solrolor.hopeartsschool.ui.homepage.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.data.model.response.GetScheduleResponse;
import com.solrolor.hopeartsschool.ui.homepage.adapter.viewholder.AttendanceViewHolder;
import com.solrolor.www.lib.widget.base.IAdapterData;

import java.util.ArrayList;
import java.util.List;

public class AttendanceAdapter extends RecyclerView.Adapter<AttendanceViewHolder> implements IAdapterData<GetScheduleResponse.ResultBean.DataBean> {

    /**
     * Starts as an empty list so getItemCount works before any data arrives.
     */
    List<GetScheduleResponse.ResultBean.DataBean> mModel = new ArrayList<>();
    Context                             mContext;
    private OnItemViewClickListener clickListener;

    public AttendanceAdapter(Context context, OnItemViewClickListener clickListener) {
        this.mContext = context;
        this.clickListener = clickListener;
    }

    @Override
    public AttendanceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View contentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_time_table, parent, false);
        return new AttendanceViewHolder(contentView);
    }

    @Override
    public void onBindViewHolder(final AttendanceViewHolder holder, int position) {
        // The model is assigned first so that load and the click handler below both see this row's
        // entry.
        holder.model = mModel.get(position);
        holder.load(mContext);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads holder.model when the tap happens, so it reports whichever entry the
                // holder was last bound to.
                clickListener.itemClick(holder.model);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mModel.size();
    }

    @Override
    public void addData(List<GetScheduleResponse.ResultBean.DataBean> data) {
        // Appends after the existing entries; ArrayList.addAll throws on a null list.
        mModel.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public void addData(GetScheduleResponse.ResultBean.DataBean data) {
        mModel.add(data);
        notifyDataSetChanged();
    }

    @Override
    public void refresh(List<GetScheduleResponse.ResultBean.DataBean> data) {
        if (data != null) {
            // Keeps the caller's list object itself, so later addData or clean calls change that
            // same list. A null argument keeps the current entries but still redraws.
            mModel = data;
        }
        notifyDataSetChanged();
    }

    @Override
    public void clean() {
        mModel.clear();
        notifyDataSetChanged();
    }

    @Override
    public List<GetScheduleResponse.ResultBean.DataBean> getModels() {
        return mModel;
    }

    public interface OnItemViewClickListener {
        void itemClick(GetScheduleResponse.ResultBean.DataBean itemdata);
    }


}
