/*
 * Lists goods-work entries in rows inflated from item_work_lesson_list. Unlike the other homepage
 * adapters, it attaches its own click handler to each row's itemLayout and forwards the tapped
 * model to a DealWithSelectDataListener. For that reason, setListener must be called before any
 * row can be tapped.
 */
package com.solrolor.hopeartsschool.ui.homepage.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.data.model.response.GetGoodsWorkListResponse;
import com.solrolor.hopeartsschool.ui.homepage.adapter.viewholder.WorkLessonListViewHolder;
import com.solrolor.www.lib.widget.base.BaseAdapter;
import com.solrolor.www.lib.widget.base.BaseViewHolder;

public class WorkListAdapter extends BaseAdapter<WorkLessonListViewHolder, GetGoodsWorkListResponse.ResultBean.GoodsWork> {

    /**
     * The click handler built in addViewHolderData reads this field, and it stays null until
     * setListener is called.
     */
    private DealWithSelectDataListener listener ;

    public WorkListAdapter(Context context) {
        super(context);
    }

    /**
     * The OnItemListener goes to the base adapter and is separate from the
     * DealWithSelectDataListener set later.
     */
    public WorkListAdapter(Context context, BaseViewHolder.OnItemListener<GetGoodsWorkListResponse.ResultBean.GoodsWork> onItemListener) {
        super(context, onItemListener);
    }

    public void setListener(DealWithSelectDataListener listener) {
        this.listener = listener;
    }

    @Override
    protected void addViewHolderData(final WorkLessonListViewHolder holder, final int position) {
        GetGoodsWorkListResponse.ResultBean.GoodsWork model = mModel.get(position);
        holder.model = model ;

        // A new listener object replaces the old one every time a recycled row is rebound, so a
        // tap always refers to the row's current binding.
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Reads holder.model at tap time and not the captured model, so a rebound holder
                // reports its newest entry. The flag is always passed as true here.
                listener.dealWithData(true , holder.model);
            }
        });
    }

    @NonNull
    @Override
    public WorkLessonListViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.item_work_lesson_list, viewGroup, false);
        return new WorkLessonListViewHolder(contentView);
    }


    /**
     * Callback invoked when a row's itemLayout is tapped, with a boolean flag and the tapped
     * GoodsWork.
     */
    public interface DealWithSelectDataListener{
        void dealWithData(boolean isLongClick , GetGoodsWorkListResponse.ResultBean.GoodsWork model);
    }
}
