/*
 * Lists course records under month headers and lets the user cancel a record. Each row builds its
 * header by comparing its year and month with the previous row's. A changed year shows the year
 * and the month, a changed month shows only the month, and an unchanged pair hides the header.
 * Tapping cancel forwards the record's id to CancelListener, but only when the record's cancel
 * field is "1".
 */
package com.solrolor.hopeartsschool.ui.homepage.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.data.model.response.CourseRecordResponse;
import com.solrolor.hopeartsschool.ui.homepage.adapter.viewholder.ClassSwitchViewHolder;
import com.solrolor.www.lib.widget.base.BaseAdapter;
import com.solrolor.www.lib.widget.base.BaseViewHolder;

/**
 * <p> Project HopeArtsSchool. </p>
 */

public class ClassSwitchAdapter extends BaseAdapter<ClassSwitchViewHolder,CourseRecordResponse.ResultBean.DataBean> {
    /**
     * Only the three-argument constructor sets this; the one-argument constructor leaves it null.
     */
    private CancelListener listener;
    public ClassSwitchAdapter(Context context) {
        super(context);
    }
    public ClassSwitchAdapter(Context context,BaseViewHolder.OnItemListener<CourseRecordResponse.ResultBean.DataBean> onItemListener, CancelListener listener) {
        super(context, onItemListener);
        this.listener = listener;
    }

    @Override
    protected void addViewHolderData(final ClassSwitchViewHolder holder, int position) {
        holder.model = mModel.get(position);

        /*设置日期*/
        StringBuilder date = new StringBuilder();
        String currentYear = mModel.get(position).year;
        String previewYear = "";
        // Example: years X, X, X, Y with months 3, 3, 4, 4 give the headers "X年3月", none, "4月" and
        // "Y年4月". Rows of the same month must be next to each other to share one header.
        if(position >= 1){
            previewYear = mModel.get(position-1).year;
        }
        String currentMonth = mModel.get(position).month;
        String previewMonth = "";
        if(position >= 1){
            previewMonth = mModel.get(position-1).month;
        }
        /*当前年份和上次年份不一样显示年份和月份*/
        if(!currentYear.equals(previewYear)){
            date.append(currentYear).append("年").append(currentMonth).append("月");
        }else{/*当前月份和上次月份不一样时不显示年份,只显示月份*/
            if(!currentMonth.equals(previewMonth)){
                date.append(currentMonth).append("月");
            }else{/*当年份和月份都一样时,不显示年月*/
                date.delete(0,date.length());
            }
        }
        // An empty builder means both year and month matched the previous row. The header is then
        // set to GONE, so it takes no space, instead of showing blank.
        if("".equals(date.toString())){
            holder.tvTitleDate.setVisibility(View.GONE);
        }else {
            holder.tvTitleDate.setText(date.toString());
            holder.tvTitleDate.setVisibility(View.VISIBLE);
        }

        holder.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("1".equals(holder.model.cancel)) {
                    listener.cancel(holder.model.id);
                }
            }
        });

    }


    @NonNull
    @Override
    public ClassSwitchViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.item_class_switch, parent, false);
        return new ClassSwitchViewHolder(contentView);
    }

    public interface CancelListener{
        void cancel(String id);
    }
}
