/*
 * Shows one student's BuKe entry: load writes the student name and four prefixed model values into
 * text views, then loads the avatar URL into the photo view.
 */
package com.solrolor.hopeartsschool.ui.homedata.adapter.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.request.RequestOptions;
import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.XApplication;
import com.solrolor.hopeartsschool.data.model.response.ExaminationNumListResponse;
import com.solrolor.www.lib.tools.glide.UGlide;
import com.solrolor.www.lib.widget.base.BaseViewHolder;

public class PersonalBuKeViewHolder extends BaseViewHolder<ExaminationNumListResponse.ResultBean.DataBean> {
    @Bind(R.id.buKeAdress)
    TextView buKeAdress;
    @Bind(R.id.buKeKeCi)
    TextView buKeKeCi;
    @Bind(R.id.buKeClass)
    TextView buKeClass;
    @Bind(R.id.tv_name)
    TextView tv_name;
    @Bind(R.id.tvDate)
    TextView tvDate;

    @Bind(R.id.iv_photo)
    ImageView iv_photo;

    public PersonalBuKeViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void load(Context context) {
        // Each label is a fixed prefix joined to a model field, so lesson_num 3 shows the prefix
        // followed by 3; a null reference field shows as the text null.
        tv_name.setText(model.student_name);
        buKeClass.setText("补课班级:" + model.goods_name);
        buKeKeCi.setText("补课课次:" + model.lesson_num);
        buKeAdress.setText("补课地点:" + model.address);
        tvDate.setText("补课时间:" + model.make_up_time);

        // Uses the context from XApplication rather than the context argument; if the avatar load
        // fails, the default child image is shown.
        UGlide.load(XApplication.getContext(),model.avatar,iv_photo,new RequestOptions().error(R.mipmap.ic_default_child));
    }
}
