/*
 * Shows refund items as rows from item_return_premium. addViewHolderData only hands the item at
 * each position to the holder's model field, and ReturnPremiumViewHolder draws the row from it.
 * Item clicks go to the OnItemListener given to the base class, and a separate selection callback
 * can be attached through setListener.
 */
package com.solrolor.hopeartsschool.ui.homepage.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.data.model.response.RefundListResponse;
import com.solrolor.hopeartsschool.ui.homepage.adapter.viewholder.ReturnPremiumViewHolder;
import com.solrolor.www.lib.widget.base.BaseAdapter;
import com.solrolor.www.lib.widget.base.BaseViewHolder;

public class ReturnPremiumAdapter extends BaseAdapter<ReturnPremiumViewHolder,RefundListResponse.ResultBean.DataBean> {

    /**
     * Optional selection callback. It stays null until setListener is called.
     */
    private DealWithSelectDataListener listener;

    public ReturnPremiumAdapter(Context mContext, BaseViewHolder.OnItemListener<RefundListResponse.ResultBean.DataBean> mListener) {
        super(mContext, mListener);
    }

    public void setListener(DealWithSelectDataListener listener){
        this.listener = listener;
    }

    @Override
    protected void addViewHolderData(ReturnPremiumViewHolder holder, int position) {
        holder.model = mModel.get(position);
    }

    @NonNull
    @Override
    public ReturnPremiumViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.item_return_premium, parent, false);
        return new ReturnPremiumViewHolder(contentView);
    }

    /**
     * Callback that receives a boolean isAdd and one refund item of the same type this adapter
     * lists.
     */
    public interface DealWithSelectDataListener{
        void dealWithData(boolean isAdd,RefundListResponse.ResultBean.DataBean datum);
    }
}
