/*
 * Shows transferred-out student attendance items as rows from item_tiaochu_student_list. Each bind
 * stores the item at that position in the holder's model for StudentTiaoChuViewHolder to draw. The
 * only constructor passes no item listener to the base class.
 */
package com.solrolor.hopeartsschool.ui.homepage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.data.model.response.GetStudentAttendResponse;
import com.solrolor.hopeartsschool.ui.homepage.adapter.viewholder.StudentTiaoChuViewHolder;
import com.solrolor.www.lib.widget.base.BaseAdapter;

public class StudentTiaoChuAdapter extends BaseAdapter<StudentTiaoChuViewHolder, GetStudentAttendResponse.ResultBean.ListBean> {


    public StudentTiaoChuAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    protected void addViewHolderData(StudentTiaoChuViewHolder holder, int position) {
        holder.model = mModel.get(position);

    }

    /**
     * The row is inflated against the parent without attaching it, so the parent's layout
     * parameters apply and the list itself adds the row.
     */
    @Override
    public StudentTiaoChuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_tiaochu_student_list,parent, false);

        return new StudentTiaoChuViewHolder(view);
    }
}
