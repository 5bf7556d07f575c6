/*
 * Shows one class entry: load writes goods_name and three prefixed model values into the four text
 * views, which the matching binder fills.
 */
package com.solrolor.hopeartsschool.ui.homedata.adapter.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.data.model.response.ClassStudentNumListResponse;
import com.solrolor.www.lib.widget.base.BaseViewHolder;

public class PersonalEduClassViewHolder extends BaseViewHolder<ClassStudentNumListResponse.ResultBean.DataBean> {
    @Bind(R.id.tvCount)
    TextView tvCount;
    @Bind(R.id.tv_name)
    TextView tv_name;
    @Bind(R.id.tvDate)
    TextView tvDate;
    @Bind(R.id.tvLocation)
    TextView tvLocation;

    public PersonalEduClassViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void load(Context context) {
        tv_name.setText(model.goods_name);
        // The prefix and value are joined by string concatenation, so reading_count_sum 25 shows
        // as the prefix followed by 25.
        tvCount.setText("班级人数：" + model.reading_count_sum);
        tvLocation.setText("上课地点：" + model.address);
        tvDate.setText("课程时间：" + model.course_time);
    }
}
