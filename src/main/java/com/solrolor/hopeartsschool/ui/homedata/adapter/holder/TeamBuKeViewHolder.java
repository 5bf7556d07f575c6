/*
 * Shows one teacher's BuKe totals: load writes the teacher name and four prefixed model values
 * into the five text views that the matching binder fills.
 */
package com.solrolor.hopeartsschool.ui.homedata.adapter.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.data.model.response.ExaminationNumListResponse;
import com.solrolor.www.lib.widget.base.BaseViewHolder;

public class TeamBuKeViewHolder extends BaseViewHolder<ExaminationNumListResponse.ResultBean.DataBean> {
    @Bind(R.id.tvClassCount)
    TextView tvClassCount;
    @Bind(R.id.tv_name)
    TextView tv_name;
    @Bind(R.id.tvCampus)
    TextView tvCampus;
    @Bind(R.id.tvLocation)
    TextView tvLocation;
    @Bind(R.id.tvStudentCount)
    TextView tvStudentCount;

    public TeamBuKeViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Requires binding to have run, since every field it uses is otherwise null.
     */
    @Override
    public void load(Context context) {
        tv_name.setText(model.teacher_name);
        tvCampus.setText("所属校区：" + model.campus_names);
        tvLocation.setText("所属分校：" + model.campus_names);
        // made_up_lessons 4 and to_be_supplemented 2 show as the two prefixes followed by 4 and 2.
        tvClassCount.setText("已补课：" + model.made_up_lessons);
        tvStudentCount.setText("待补课：" + model.to_be_supplemented);
    }
}
