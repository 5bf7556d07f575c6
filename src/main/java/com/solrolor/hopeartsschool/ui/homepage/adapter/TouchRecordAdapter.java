/*
 * Lists contact records, one GetContactRecordResponse DataBean per row inflated from
 * item_fragment_touch_record. Two constructors let a screen choose whether rows report taps
 * through an OnItemListener. Binding only passes each row its model.
 */
package com.solrolor.hopeartsschool.ui.homepage.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.data.model.response.GetContactRecordResponse;
import com.solrolor.hopeartsschool.ui.homepage.adapter.viewholder.TouchRecordViewHolder;
import com.solrolor.www.lib.widget.base.BaseAdapter;
import com.solrolor.www.lib.widget.base.BaseViewHolder;

public class TouchRecordAdapter extends BaseAdapter<TouchRecordViewHolder, GetContactRecordResponse.ResultBean.DataBean> {

    /**
     * Builds the adapter without an item listener, for screens that only display the records.
     */
    public TouchRecordAdapter(Context context) {
        super(context);
    }

    /**
     * Variant that passes an item listener to the base adapter so taps on rows can be reported.
     */
    public TouchRecordAdapter(Context context, BaseViewHolder.OnItemListener<GetContactRecordResponse.ResultBean.DataBean> onItemListener) {
        super(context, onItemListener);
    }

    @Override
    protected void addViewHolderData(TouchRecordViewHolder holder, int position) {
        // Looks up the model by position in the base adapter's mModel list each time a row is
        // bound or rebound.
        holder.model = mModel.get(position) ;
    }

    @Override
    public @NonNull TouchRecordViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.item_fragment_touch_record, viewGroup, false);
        return new TouchRecordViewHolder(contentView);
    }
}
