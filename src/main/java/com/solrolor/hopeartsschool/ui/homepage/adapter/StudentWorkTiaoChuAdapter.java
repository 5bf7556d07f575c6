/*
 * Fills a list of student attendance entries, one row per ListBean, using rows inflated from
 * item_tiaochu_workstudent_list. The base adapter calls onCreateViewHolder to build a row and
 * addViewHolderData to fill it. This adapter only hands each row its model and leaves drawing to
 * the view holder.
 */
package com.solrolor.hopeartsschool.ui.homepage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.data.model.response.GetStudentAttendResponse;
import com.solrolor.hopeartsschool.ui.homepage.adapter.viewholder.StudentWorkTiaoChuViewHolder;
import com.solrolor.www.lib.widget.base.BaseAdapter;

public class StudentWorkTiaoChuAdapter extends BaseAdapter<StudentWorkTiaoChuViewHolder, GetStudentAttendResponse.ResultBean.ListBean> {

    public StudentWorkTiaoChuAdapter(Context context) {
        super(context);
    }

    @Override
    protected void addViewHolderData(StudentWorkTiaoChuViewHolder holder, int position) {
        // The position indexes straight into the base adapter's mModel list, so it must lie within
        // that list's current size.
        GetStudentAttendResponse.ResultBean.ListBean model = mModel.get(position);
        holder.model = model ;
    }

    @Override
    public StudentWorkTiaoChuViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.item_tiaochu_workstudent_list, viewGroup, false);
        return new StudentWorkTiaoChuViewHolder(contentView);
    }
}
