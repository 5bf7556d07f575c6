/*
 * Shows one teacher row of class totals: load writes the teacher name and four prefixed model
 * values into the five bound text views.
 */
package com.solrolor.hopeartsschool.ui.homedata.adapter.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.data.model.response.ClassStudentNumListResponse;
import com.solrolor.www.lib.widget.base.BaseViewHolder;

public class TeamEduClassViewHolder extends BaseViewHolder<ClassStudentNumListResponse.ResultBean.DataBean> {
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

    public TeamEduClassViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Needs binding to have filled the fields; otherwise the first setText throws.
     */
    @Override
    public void load(Context context) {
        tv_name.setText(model.teacher_name);
        tvCampus.setText("所属校区："+model.campus_names);
        tvLocation.setText("所属分校："+model.campus_names);
        // goods_count 3 and reading_count_sum 60 show as the two prefixes followed by 3 and 60; a
        // null reference field would show as null.
        tvClassCount.setText("带班数："+model.goods_count);
        tvStudentCount.setText("学生总数："+model.reading_count_sum);
    }
}
