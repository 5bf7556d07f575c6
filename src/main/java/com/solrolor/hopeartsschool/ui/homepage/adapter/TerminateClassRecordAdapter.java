/*
 * Lists approval-record entries, one GetApprovalRecordResponse DataBean per row inflated from
 * item_terminate_class_record. As in the other homepage adapters, the base adapter calls
 * onCreateViewHolder and then addViewHolderData. The only per-row work here is attaching the model
 * to its view holder, and taps go to the OnItemListener given at construction.
 */
package com.solrolor.hopeartsschool.ui.homepage.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.data.model.response.GetApprovalRecordResponse;
import com.solrolor.hopeartsschool.ui.homepage.adapter.viewholder.TerminateClassRecordViewHolder;
import com.solrolor.www.lib.widget.base.BaseAdapter;
import com.solrolor.www.lib.widget.base.BaseViewHolder;

public class TerminateClassRecordAdapter extends BaseAdapter<TerminateClassRecordViewHolder, GetApprovalRecordResponse.ResultBean.DataBean> {

    /**
     * Stays null unless setListener is called, and no method shown here reads it.
     */
    private DealWithSelectDataListener listener ;

    public TerminateClassRecordAdapter(Context context, BaseViewHolder.OnItemListener<GetApprovalRecordResponse.ResultBean.DataBean> onItemListener) {
        super(context, onItemListener);
    }

    public void setListener(DealWithSelectDataListener listener) {
        this.listener = listener;
    }

    @Override
    protected void addViewHolderData(TerminateClassRecordViewHolder holder, int position) {
        // Each call replaces the model on a recycled holder, so the holder must redraw from
        // holder.model and not from older state.
        GetApprovalRecordResponse.ResultBean.DataBean model = mModel.get(position);
        holder.model = model ;
    }

    @Override
    public @NonNull TerminateClassRecordViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The row is inflated against the parent for its layout parameters but not attached, since
        // attaching is left to RecyclerView.
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.item_terminate_class_record, viewGroup, false);
        return new TerminateClassRecordViewHolder(contentView);
    }

    /**
     * Callback taking one record DataBean and a boolean flag whose value is set by the caller.
     */
    public interface DealWithSelectDataListener{
        void dealWithData(boolean isLongClick , GetApprovalRecordResponse.ResultBean.DataBean model);
    }
}
