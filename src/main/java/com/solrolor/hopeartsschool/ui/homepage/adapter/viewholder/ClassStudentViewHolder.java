/*
 * Renders one student in a selectable class roster from a ClassStudentsResponse DataBean: a
 * circular avatar, a trial marker, the name, and a selected or unselected look. The container and
 * selection icon fields are public, so code outside the package can reach them.
 */
package com.solrolor.hopeartsschool.ui.homepage.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.data.model.response.ClassStudentsResponse;
import com.solrolor.www.lib.tools.glide.UGlide;
import com.solrolor.www.lib.widget.base.BaseViewHolder;

public class ClassStudentViewHolder extends BaseViewHolder<ClassStudentsResponse.ResultBean.DataBean> {

    @Bind(R.id.iv_avatar)
    ImageView ivAvatar;
    @Bind(R.id.tv_experiencing)
    TextView tvExperiencing;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.ll_container)
    public LinearLayout llContainer;
    @Bind(R.id.iv_select_status)
    public ImageView ivSelectStatus;

    public ClassStudentViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void load(Context context) {
        UGlide.loadCircleImg(context, model.avatar, ivAvatar, R.mipmap.ic_circle_head_default_gray, R.mipmap.ic_circle_head_default_gray);
        // Comparing from the literal means a null is_audition hides the marker instead of
        // throwing. Only the exact string 1 shows the marker.
        if ("1".equals(model.is_audition)) {
            tvExperiencing.setVisibility(View.VISIBLE);
        } else {
            tvExperiencing.setVisibility(View.GONE);
        }
        tvName.setText(model.student_name);
        // isSelect switches the icon and the background together, and both branches set both, so
        // the row never keeps the look left by an earlier load.
        if (model.isSelect) {
            ivSelectStatus.setImageResource(R.mipmap.ic_select_all);
            llContainer.setBackgroundResource(R.drawable.bg_corner_stroke_theme);
        } else {
            ivSelectStatus.setImageResource(R.mipmap.ic_unselect_all);
            llContainer.setBackgroundResource(R.drawable.bg_corner_white);
        }
    }
}
