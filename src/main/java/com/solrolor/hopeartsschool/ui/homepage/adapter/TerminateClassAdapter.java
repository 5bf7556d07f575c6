/*
 * Shows approval entries for stopping classes, one GetApprovalResponse DataBean per row inflated
 * from item_terminate_class. The base adapter builds rows through onCreateViewHolder and fills
 * them through addViewHolderData. Taps go to the OnItemListener given at construction.
 */
package com.solrolor.hopeartsschool.ui.homepage.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.data.model.response.GetApprovalResponse;
import com.solrolor.hopeartsschool.ui.homepage.adapter.viewholder.TerminateClassViewHolder;
import com.solrolor.www.lib.widget.base.BaseAdapter;
import com.solrolor.www.lib.widget.base.BaseViewHolder;

public class TerminateClassAdapter extends BaseAdapter<TerminateClassViewHolder, GetApprovalResponse.ResultBean.DataBean> {

    /**
     * Stays null until setListener is called, and none of the methods shown here read it.
     */
    private DealWithSelectDataListener listener ;

    public TerminateClassAdapter(Context context, BaseViewHolder.OnItemListener<GetApprovalResponse.ResultBean.DataBean> onItemListener) {
        super(context, onItemListener);
    }

    public void setListener(DealWithSelectDataListener listener) {
        this.listener = listener;
    }

    @Override
    protected void addViewHolderData(TerminateClassViewHolder holder, int position) {
        // The position must be a valid index into mModel; the view holder draws whatever model it
        // is handed.
        GetApprovalResponse.ResultBean.DataBean model = mModel.get(position);
        holder.model = model ;
    }

    @Override
    public @NonNull TerminateClassViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Passing false as the last argument sizes the row by the parent's layout parameters
        // without adding it to the parent yet, which RecyclerView needs.
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.item_terminate_class, viewGroup, false);
        return new TerminateClassViewHolder(contentView);
    }

    /**
     * Callback that receives a DataBean together with a boolean flag chosen by the caller.
     */
    public interface DealWithSelectDataListener{
        void dealWithData(boolean isLongClick , GetApprovalResponse.ResultBean.DataBean model);
    }
}
