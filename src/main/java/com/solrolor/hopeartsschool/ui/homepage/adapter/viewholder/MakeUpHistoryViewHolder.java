/*
 * Shows one make-up history entry. load copies five model fields (student name, class name,
 * lesson, make-up time and remark) straight into the five bound TextViews with no formatting or
 * checks.
 */
package com.solrolor.hopeartsschool.ui.homepage.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.data.model.response.MakeUpHistoryResponse;
import com.solrolor.www.lib.widget.base.BaseViewHolder;

public class MakeUpHistoryViewHolder extends BaseViewHolder<MakeUpHistoryResponse.ResultBean.DataBean> {

    @Bind(R.id.tv_student_name)
    TextView tvStudentName;
    @Bind(R.id.tv_class_name)
    TextView tvClassName;
    @Bind(R.id.tv_date)
    TextView tvDate;
    @Bind(R.id.tv_make_up_time)
    TextView tvMakeUpTime;
    @Bind(R.id.tv_remark)
    TextView tvRemark;

    public MakeUpHistoryViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void load(Context context) {
        // model must be set before load, and each text is replaced on every call.
        tvStudentName.setText(model.student_name);
        tvClassName.setText(model.class_name);
        tvDate.setText(model.lesson);
        tvMakeUpTime.setText(model.makeup);
        tvRemark.setText(model.remark);
    }
}
