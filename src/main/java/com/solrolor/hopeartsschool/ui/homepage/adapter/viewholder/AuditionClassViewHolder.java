/*
 * Shows one audition class entry by copying six values of a GetAuditionClassResponse DataBean into
 * their TextViews, whose fields are set by the matching view binder.
 */
package com.solrolor.hopeartsschool.ui.homepage.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.data.model.response.GetAuditionClassResponse;
import com.solrolor.www.lib.widget.base.BaseViewHolder;

public class AuditionClassViewHolder extends BaseViewHolder<GetAuditionClassResponse.ResultBean.DataBean> {

    @Bind(R.id.tv_class_name)
    TextView tvClassName;
    @Bind(R.id.tv_course_tea)
    TextView tvCourseTea;
    @Bind(R.id.tv_course_date)
    TextView tvCourseDate;
    @Bind(R.id.tv_branch_school)
    TextView tvBranchSchool;
    @Bind(R.id.tv_course_room)
    TextView tvCourseRoom;
    @Bind(R.id.tv_audition_count)
    TextView tvAuditionCount;
    /**
     * Unlike the other views, these two are public, so code outside the package can reach them;
     * load never sets their text.
     */
    @Bind(R.id.tv_select_course)
    public TextView tvSelectCourse;
    @Bind(R.id.tv_recently_course)
    public TextView tvRecentlyCourse;

    public AuditionClassViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Values are copied without checks or formatting, and model must already be set.
     */
    @Override
    public void load(Context context) {
        tvClassName.setText(model.name);
        tvCourseTea.setText(model.teacher_name);
        tvCourseDate.setText(model.open_date);
        tvBranchSchool.setText(model.campus_name);
        tvCourseRoom.setText(model.class_room);
        tvAuditionCount.setText(model.num);
    }
}
