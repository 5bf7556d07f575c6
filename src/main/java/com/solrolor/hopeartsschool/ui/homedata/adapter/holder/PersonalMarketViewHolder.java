/*
 * Shows one student row with a circular avatar, the name, and a date line whose label comes from
 * the title given to the constructor.
 */
package com.solrolor.hopeartsschool.ui.homedata.adapter.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.data.model.response.GetMarketBriefingDispatchQuantityResponse;
import com.solrolor.www.lib.tools.glide.UGlide;
import com.solrolor.www.lib.widget.base.BaseViewHolder;

public class PersonalMarketViewHolder extends BaseViewHolder<GetMarketBriefingDispatchQuantityResponse.ResultBean.DataBean> {
    @Bind(R.id.iv_avatar)
    ImageView ivAvatar;
    @Bind(R.id.tv_name)
    TextView tv_name;
    @Bind(R.id.tvDate)
    TextView tvDate;
    /**
     * Set once in the constructor, so all rows this holder shows use the same label.
     */
    private String msg;


    public PersonalMarketViewHolder(View itemView, String title) {
        super(itemView);
        msg = title;
    }

    @Override
    public void load(Context context) {
        // The same gray default head image is passed for both image arguments.
        UGlide.loadCircleImg(context, model.student_avatar, ivAvatar,
                R.mipmap.ic_circle_head_default_gray, R.mipmap.ic_circle_head_default_gray);
        tv_name.setText(model.student_name);
        // With title A and date_time B, the text is "A: B".
        tvDate.setText(msg + ": " + model.date_time);
    }
}
