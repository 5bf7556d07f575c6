/*
 * Shows refund records as rows from item_return_premium_record. Each bind only stores the item at
 * that position in the holder's model, and ReturnPremiumRecordViewHolder renders the row from it.
 * Item clicks go to the OnItemListener passed to the base class, and a selection callback can be
 * stored through setListener.
 */
package com.solrolor.hopeartsschool.ui.homepage.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.data.model.response.GetMarketBriefingDispatchQuantityResponse;
import com.solrolor.hopeartsschool.data.model.response.RefundListResponse;
import com.solrolor.hopeartsschool.ui.homepage.adapter.viewholder.ReturnPremiumRecordViewHolder;
import com.solrolor.www.lib.widget.base.BaseAdapter;
import com.solrolor.www.lib.widget.base.BaseViewHolder;

public class ReturnPremiumRecordAdapter extends BaseAdapter<ReturnPremiumRecordViewHolder, RefundListResponse.ResultBean.DataBean> {

    /**
     * Optional callback. It stays null until setListener is called.
     */
    private DealWithSelectDataListener listener;

    public ReturnPremiumRecordAdapter(Context mContext, BaseViewHolder.OnItemListener<RefundListResponse.ResultBean.DataBean> mListener) {
        super(mContext, mListener);
    }

    public void setListener(DealWithSelectDataListener listener){
        this.listener = listener;
    }

    @Override
    protected void addViewHolderData(ReturnPremiumRecordViewHolder holder, int position) {
        holder.model = mModel.get(position);
    }

    @NonNull
    @Override
    public ReturnPremiumRecordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.item_return_premium_record, parent, false);
        return new ReturnPremiumRecordViewHolder(contentView);
    }

    /**
     * The callback parameter is a GetMarketBriefingDispatchQuantityResponse item, not the
     * RefundListResponse item this adapter lists, so a row's model cannot be passed to it
     * directly.
     */
    public interface DealWithSelectDataListener{
        void dealWithData(boolean isAdd, GetMarketBriefingDispatchQuantityResponse.ResultBean.DataBean datum);
    }
}
