/*
 * Lists option groups, each row offering two choices, and passes the chosen item to a selection
 * listener. The listener takes individual items rather than the row-level groups the base adapter
 * lists. For that reason it is kept in its own field and not handed to BaseAdapter. After each
 * pick the whole list is redrawn, so rows can show any selection the listener stored.
 */
package com.solrolor.hopeartsschool.ui.homepage.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.data.model.response.StudentConditionResponse;
import com.solrolor.hopeartsschool.ui.homepage.adapter.viewholder.BirthdaySelectViewHolder;
import com.solrolor.www.lib.widget.base.BaseAdapter;
import com.solrolor.www.lib.widget.base.BaseViewHolder;

public class BirthdaySelectAdapter extends BaseAdapter<BirthdaySelectViewHolder, StudentConditionResponse.ResultBean.TimecodeBean> {
    BaseViewHolder.OnItemListener<StudentConditionResponse.ResultBean.TimecodeBean.ItemBean>  mSelectListener;

    public BirthdaySelectAdapter(Context context, BaseViewHolder.OnItemListener<StudentConditionResponse.ResultBean.TimecodeBean.ItemBean> onItemListener) {
        super(context);
        mSelectListener = onItemListener;
    }

    @Override
    protected void addViewHolderData(final BirthdaySelectViewHolder holder, final int position) {
        // Each group's item list needs at least two entries, since the two buttons read indexes 0
        // and 1.
        holder.model = mModel.get(position);
        holder.select1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSelectListener != null) {
                    // Passes the first item with the row's position. With no listener, a click
                    // does nothing and no redraw happens.
                    mSelectListener.onClick(v, holder.model.item.get(0), position);
                    notifyDataSetChanged();
                }
            }
        });
        holder.select2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSelectListener != null) {
                    // Works like the first button but passes the second item.
                    mSelectListener.onClick(v, holder.model.item.get(1), position);
                    notifyDataSetChanged();
                }
            }
        });
    }

    @NonNull
    @Override
    public BirthdaySelectViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_crm_time_code, parent, false);
        return new BirthdaySelectViewHolder(view);
    }
}
