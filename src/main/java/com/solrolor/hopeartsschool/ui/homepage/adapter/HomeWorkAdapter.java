/*
 * Shows homework grouped by lesson in a sectioned list. Each entry of allTagList is one section: a
 * header with the lesson's counts and image, then one row per homework in its homework_list. There
 * are no footers. setData replaces the whole list and redraws it. A tap on a homework row goes to
 * the OnItemClickListener with the homework and its section and row indexes.
 */
package com.solrolor.hopeartsschool.ui.homepage.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.request.RequestOptions;
import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.data.model.response.GetHomeworksResponse;
import com.solrolor.hopeartsschool.ui.homepage.adapter.viewholder.WorkHeaderHolder;
import com.solrolor.hopeartsschool.ui.homepage.adapter.viewholder.WorkItemHolder;
import com.solrolor.hopeartsschool.utils.DataUtils;
import com.solrolor.hopeartsschool.utils.adapter.SectionedRecyclerViewAdapter;
import com.solrolor.www.lib.tools.glide.UGlide;

import java.util.List;

public class HomeWorkAdapter extends SectionedRecyclerViewAdapter<WorkHeaderHolder, WorkItemHolder, RecyclerView.ViewHolder> {

    private LayoutInflater mInflater;
    private Context mContext;
    private SparseBooleanArray mBooleanMap;
    public List<GetHomeworksResponse.ResultBean.DataBean> allTagList;
    private OnItemClickListener onItemClickListener;
    public HomeWorkAdapter(Context context) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.mBooleanMap = new SparseBooleanArray();
    }

    /**
     * Keeps the given list reference as is and refreshes everything. Later changes to that list
     * show up at the next rebind.
     */
    public void setData(List<GetHomeworksResponse.ResultBean.DataBean> allTagList) {
        this.allTagList = allTagList;
        notifyDataSetChanged();
    }

    @Override
    protected int getSectionCount() {
        // A null or empty list gives zero sections, so the per-section methods below are never
        // asked for any index.
        return DataUtils.isEmpty(allTagList) ? 0 : allTagList.size();
    }

    @Override
    protected int getItemCountForSection(int section) {
        // Every section's homework_list must be non-null here. A null homework_list would throw
        // while the row count is being computed.
        int count =allTagList.get(section).homework_list.size();
        return count;
    }

    @Override
    protected boolean hasFooterInSection(int section) {
        // Every section returns false here, so the footer factory and footer binder are never
        // used.
        return false;
    }

    @Override
    protected WorkHeaderHolder onCreateSectionHeaderViewHolder(ViewGroup parent, int viewType) {
        return new WorkHeaderHolder(mInflater.inflate(R.layout.item_homework_zuoye, parent, false));
    }

    @Override
    protected RecyclerView.ViewHolder onCreateSectionFooterViewHolder(ViewGroup parent, int viewType) {
        // Returning null is safe only as long as hasFooterInSection stays false for every section.
        return null;
    }

    @Override
    protected WorkItemHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return new WorkItemHolder(mInflater.inflate(R.layout.item_homework_des, parent, false));
    }

    @Override
    protected void onBindSectionHeaderViewHolder(WorkHeaderHolder holder, int section) {
        GetHomeworksResponse.ResultBean.DataBean model = allTagList.get(section);
        holder.class_name.setText(model.lesson_name);
        holder.workCount.setText("作业数："+model.homework_sum);
        holder.buZhiCount.setText("已布置作业学员："+model.homework_student_sum);
        holder.weiBuZhiCount.setText("未布置作业学员："+model.not_homework_student_sum);
        // The lesson image loads from model.url. If the load fails, the default campus logo is
        // shown instead.
        UGlide.load(mContext, model.url, holder.courseAvatar, new RequestOptions().error(R.mipmap.ic_campus_logo_default0));
    }

    @Override
    protected void onBindSectionFooterViewHolder(RecyclerView.ViewHolder holder, int section) {

    }

    @Override
    protected void onBindItemViewHolder(WorkItemHolder holder, final int section, final int position) {
        final GetHomeworksResponse.ResultBean.DataBean.HomeworkBean model = allTagList.get(section).homework_list.get(position);
        // position is the row index within its section, so numbering starts again at 1 in each
        // lesson. For example, the third homework of any section shows "3".
        holder.orderCount.setText(String.valueOf(position+1));
        holder.workTime.setText(model.datetime);
        holder.tijiao_num.setText("已提交人数："+model.count_submit);
        holder.pigai_num.setText("批改进度："+model.count_comment);
        holder.class_name.setText(model.homework_name);
        if (model.is_new == 1){
            holder.newWork.setVisibility(View.VISIBLE);
        }else {
            holder.newWork.setVisibility(View.GONE);
        }
        // The listener keeps the model, section and position of this bind. A listener must have
        // been set with setOnItemClickListener before any row is tapped.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(model, section, position);
            }
        });
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Receives the tapped homework together with its section index and its row index within that
     * section.
     */
    public interface OnItemClickListener {
        public void onItemClick(GetHomeworksResponse.ResultBean.DataBean.HomeworkBean model, int section, int position);
    }
}
