/*
 * Renders one approval-record row for a class suspension. load copies the model's avatar, student
 * name, course, date range and reason into the bound views, then picks a status badge image from
 * model.status. It relies on the views bound by its ViewBinder and on model being set before load
 * is called.
 */
package com.solrolor.hopeartsschool.ui.homepage.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.data.model.response.GetApprovalRecordResponse;
import com.solrolor.www.lib.tools.glide.UGlide;
import com.solrolor.www.lib.widget.base.BaseViewHolder;

public class TerminateClassRecordViewHolder extends BaseViewHolder<GetApprovalRecordResponse.ResultBean.DataBean>{
    @Bind(R.id.iv_avatar)
    ImageView ivAvatar;
    @Bind(R.id.tv_name)
    TextView tv_name;
    @Bind(R.id.retrunSubject)
    TextView retrunSubject;
    @Bind(R.id.retrunData)
    TextView retrunData;
    @Bind(R.id.returnStatus)
    ImageView returnStatus;
    @Bind(R.id.reason)
    TextView reason;
    public TerminateClassRecordViewHolder(View itemView) {
        super(itemView);
    }
    @Override
    public void load(final Context context) {
        UGlide.loadCircleImg(context,model.student_avatar,ivAvatar,R.mipmap.ic_circle_head_default_gray,R.mipmap.ic_circle_head_default_gray);
        tv_name.setText(model.student_name);
        retrunSubject.setText("停课课程："+model.course_name);
        // start_time A and end_time B yield the label, A, the fixed separator and B, in that
        // order.
        retrunData.setText("停课日期："+model.start_time+"至"+ model.end_time);
        reason.setText("原因："+ model.quit_reason);
        // Status 1, 2 and 3 each select a different mipmap; any other value leaves the background
        // as it was.
        if(model.status==1){
            returnStatus.setBackgroundResource(R.mipmap.return_daipi);
        }else
        if(model.status==2){
            returnStatus.setBackgroundResource(R.mipmap.return_tongyi);
        }else
        if(model.status==3){
            returnStatus.setBackgroundResource(R.mipmap.return_bohui);
        }

    }
}
