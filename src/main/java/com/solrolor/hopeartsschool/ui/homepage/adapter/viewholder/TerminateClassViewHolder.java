/*
 * Shows one pending class-suspension row. load writes the model's avatar, student name, course
 * name, date range and reason into the views bound by its ViewBinder, each text prefixed with a
 * fixed label.
 */
package com.solrolor.hopeartsschool.ui.homepage.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.data.model.response.GetApprovalResponse;
import com.solrolor.www.lib.tools.glide.UGlide;
import com.solrolor.www.lib.widget.base.BaseViewHolder;

public class TerminateClassViewHolder extends BaseViewHolder<GetApprovalResponse.ResultBean.DataBean>{
    @Bind(R.id.iv_avatar)
    ImageView ivAvatar;
    @Bind(R.id.tv_name)
    TextView tv_name;
    @Bind(R.id.retrunSubject)
    TextView retrunSubject;
    @Bind(R.id.retrunResaon)
    TextView retrunResaon;
    @Bind(R.id.returnStatus)
    ImageView returnStatus;
    @Bind(R.id.classDate)
    TextView classDate;
    public TerminateClassViewHolder(View itemView) {
        super(itemView);
    }
    @Override
    public void load(final Context context) {
        UGlide.loadCircleImg(context,model.student_avatar,ivAvatar,R.mipmap.ic_circle_head_default_gray,R.mipmap.ic_circle_head_default_gray);
        tv_name.setText(model.student_name);
        retrunSubject.setText("停课课程："+model.course_name);
        // The date range goes to classDate rather than retrunSubject, which holds the course;
        // start_time A and end_time B read as label, A, separator, B.
        classDate.setText("停课日期："+model.start_time+"至"+ model.end_time);
        retrunResaon.setText("原 因："+ model.quit_reason);

    }
}
