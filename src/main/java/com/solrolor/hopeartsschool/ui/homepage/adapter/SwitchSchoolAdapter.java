/*
 * Shows transfer-to-school entries, one DataBean per row inflated from item_switch_school. Row
 * taps go to the OnItemListener passed up to the base adapter, and binding only gives each view
 * holder its model for display.
 */
package com.solrolor.hopeartsschool.ui.homepage.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.data.model.response.GetTransferToSchoolListResponse;
import com.solrolor.hopeartsschool.ui.homepage.adapter.viewholder.SwitchSchoolViewHolder;
import com.solrolor.www.lib.widget.base.BaseAdapter;
import com.solrolor.www.lib.widget.base.BaseViewHolder;

public class SwitchSchoolAdapter extends BaseAdapter<SwitchSchoolViewHolder, GetTransferToSchoolListResponse.ResultBean.DataBean> {

    /**
     * Stays null until setListener is called, and no method shown here reads it.
     */
    private DealWithSelectDataListener listener ;

    /**
     * The item listener is handed to the base adapter, which decides how taps reach it.
     */
    public SwitchSchoolAdapter(Context context, BaseViewHolder.OnItemListener<GetTransferToSchoolListResponse.ResultBean.DataBean> onItemListener) {
        super(context, onItemListener);
    }

    public void setListener(DealWithSelectDataListener listener) {
        this.listener = listener;
    }

    @Override
    protected void addViewHolderData(SwitchSchoolViewHolder holder, int position) {
        // The bound holder keeps a reference to the same DataBean held in mModel, not a separate
        // copy.
        GetTransferToSchoolListResponse.ResultBean.DataBean model = mModel.get(position);
        holder.model = model ;
    }

    @Override
    public @NonNull SwitchSchoolViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.item_switch_school, viewGroup, false);
        return new SwitchSchoolViewHolder(contentView);
    }

    /**
     * Callback that takes one row's DataBean along with a boolean flag chosen by whoever calls it.
     */
    public interface DealWithSelectDataListener{
        void dealWithData(boolean isLongClick , GetTransferToSchoolListResponse.ResultBean.DataBean model);
    }
}
