/*
 * Fills one row of a missed-lesson list with a round avatar, the student name, class name and
 * lesson, and shows a selected or unselected icon based on the model's isCheck flag.
 */
package com.solrolor.hopeartsschool.ui.homepage.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.data.model.response.MissedListResponse;
import com.solrolor.www.lib.tools.glide.UGlide;
import com.solrolor.www.lib.widget.base.BaseViewHolder;

public class MissedLessonListViewHolder extends BaseViewHolder<MissedListResponse.ResultBean.DataBean> {
    @Bind(R.id.iv_select)
    public ImageView ivSelect;
    @Bind(R.id.iv_avatar)
    ImageView ivAvatar;
    @Bind(R.id.tv_student_name)
    TextView tvStudentName;
    @Bind(R.id.tv_class_name)
    TextView tvClassName;
    @Bind(R.id.tv_date)
    TextView tvDate;
    @Bind(R.id.item_layout)
    public LinearLayout itemLayout;

    public MissedLessonListViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void load(Context context) {
        // The same default head image is passed for both of the last two arguments.
        UGlide.loadCircleImg(context,model.student_avatar,ivAvatar,R.mipmap.ic_circle_head_default_gray, R.mipmap.ic_circle_head_default_gray);
        tvStudentName.setText(model.student_name);
        tvClassName.setText(model.class_name);
        tvDate.setText(model.lesson);
        // Both branches set the icon, so the row matches the current isCheck instead of keeping an
        // icon from an earlier bind.
        if(model.isCheck){
            ivSelect.setImageResource(R.mipmap.ic_select_all);
        }else{
            ivSelect.setImageResource(R.mipmap.ic_unselect_all);
        }
    }
}
