/*
 * Lists missed lessons and lets each row be ticked or unticked. addViewHolderData gives the holder
 * its model and a click listener that flips the model's isCheck flag, reports the new state and
 * the model to the DealWithSelectDataListener, and then swaps the tick icon. The selection is kept
 * on the model objects rather than in the adapter.
 */
package com.solrolor.hopeartsschool.ui.homepage.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.data.model.response.MissedListResponse;
import com.solrolor.hopeartsschool.ui.homepage.adapter.viewholder.MissedLessonListViewHolder;
import com.solrolor.www.lib.widget.base.BaseAdapter;
import com.solrolor.www.lib.widget.base.BaseViewHolder;

public class MissedLessonListAdapter extends BaseAdapter<MissedLessonListViewHolder, MissedListResponse.ResultBean.DataBean> {
    public MissedLessonListAdapter(Context context) {
        super(context);
    }

    public MissedLessonListAdapter(Context context, BaseViewHolder.OnItemListener<MissedListResponse.ResultBean.DataBean> onItemListener) {
        super(context, onItemListener);
    }

    @Override
    protected void addViewHolderData(final MissedLessonListViewHolder holder, int position) {
        holder.model = mModel.get(position);
        //点击切换选中状态
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                holder.model.isCheck = !holder.model.isCheck;
                // setListener must be called before any row is clicked, because listener is used
                // here without a null check.
                listener.dealWithData(holder.model.isCheck, holder.model);
                if (holder.model.isCheck) {//选中
                    holder.ivSelect.setImageResource(R.mipmap.ic_select_all);
                } else {//未选中
                    holder.ivSelect.setImageResource(R.mipmap.ic_unselect_all);
                }
            }
        });
    }

    @NonNull
    @Override
    public MissedLessonListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.item_missed_lesson_list, parent, false);
        MissedLessonListViewHolder holder = new MissedLessonListViewHolder(contentView);
        return holder;
    }

    private DealWithSelectDataListener listener;

    public void setListener(DealWithSelectDataListener listener) {
        this.listener = listener;
    }

    public interface DealWithSelectDataListener {
        void dealWithData(boolean isCheck, MissedListResponse.ResultBean.DataBean model);
    }
}
