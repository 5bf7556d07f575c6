/*
 * Shows one row of the transfer-to-school list. load reads the holder's current model and writes
 * its avatar, name, date and reason into the views bound by SwitchSchoolViewHolder$$ViewBinder, so
 * binding must happen before load runs.
 */
package com.solrolor.hopeartsschool.ui.homepage.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.data.model.response.GetTransferToSchoolListResponse;
import com.solrolor.www.lib.tools.glide.UGlide;
import com.solrolor.www.lib.widget.base.BaseViewHolder;

public class SwitchSchoolViewHolder extends BaseViewHolder<GetTransferToSchoolListResponse.ResultBean.DataBean>{
    @Bind(R.id.iv_avatar)
    ImageView ivAvatar;
    @Bind(R.id.tv_name)
    TextView tv_name;
    @Bind(R.id.retrunSubject)
    TextView retrunSubject;
    @Bind(R.id.retrunResaon)
    TextView retrunResaon;
    public SwitchSchoolViewHolder(View itemView) {
        super(itemView);
    }
    @Override
    public void load(final Context context) {
        UGlide.loadCircleImg(context,model.student_avatar,ivAvatar,R.mipmap.ic_circle_head_default_gray,R.mipmap.ic_circle_head_default_gray);
        tv_name.setText(model.student_name);
        // The field named retrunSubject receives model.date, not a subject.
        retrunSubject.setText(model.date);
        // String concatenation turns a null reason into the literal text null after the label.
        retrunResaon.setText("原 因："+model.reason);
    }
}
