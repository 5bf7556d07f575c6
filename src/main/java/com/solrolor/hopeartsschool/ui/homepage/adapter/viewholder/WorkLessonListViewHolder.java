/*
 * Shows one goods-work lesson row: load uses the model's url as a circular avatar and puts its
 * name, lesson and count into the bound text views.
 */
package com.solrolor.hopeartsschool.ui.homepage.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.data.model.response.GetGoodsWorkListResponse;
import com.solrolor.www.lib.tools.glide.UGlide;
import com.solrolor.www.lib.widget.base.BaseViewHolder;

public class WorkLessonListViewHolder extends BaseViewHolder<GetGoodsWorkListResponse.ResultBean.GoodsWork>{
    @Bind(R.id.iv_avatar)
    ImageView ivAvatar;
    @Bind(R.id.tv_student_name)
    TextView tvStudentName;
    @Bind(R.id.tv_class_name)
    TextView tvClassName;
    @Bind(R.id.tv_date)
    TextView tvDate;
    /**
     * Unlike the other fields, itemLayout is public, so code outside this package can reach the
     * row container.
     */
    @Bind(R.id.item_layout)
    public LinearLayout itemLayout;
    public WorkLessonListViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void load(final Context context) {
        UGlide.loadCircleImg(context,model.url,ivAvatar,R.mipmap.ic_circle_head_default_gray,R.mipmap.ic_circle_head_default_gray);
        tvStudentName.setText(model.name);
        tvClassName.setText(model.lesson);
        // tvDate displays the member count, not a date: a count of 12 shows as the label followed
        // by 12.
        tvDate.setText("班级人数："+model.count);
    }
}
