/*
 * Shows one student row marked 调出 from a GetStudentAttendResponse list item. The status badge is
 * fixed once in the constructor, and load changes only the name and photo.
 */
package com.solrolor.hopeartsschool.ui.homepage.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.data.model.response.GetStudentAttendResponse;
import com.solrolor.www.lib.tools.glide.UGlide;
import com.solrolor.www.lib.widget.base.BaseViewHolder;

public class StudentTiaoChuViewHolder
    extends BaseViewHolder<GetStudentAttendResponse.ResultBean.ListBean> {

  @Bind(R.id.studentPhoto) ImageView studentPhoto;

  @Bind(R.id.status) TextView status;

  @Bind(R.id.studentName) TextView studentName;

  public StudentTiaoChuViewHolder(View itemView) {
    super(itemView);
    // status is used right after super(itemView), so it must already be bound by then. Because it
    // is set only here, every reuse keeps the grey badge.
    status.setBackgroundResource(R.drawable.student_status_grey);
    status.setText("调出");
  }

  @Override public void load(Context context) {

    studentName.setText(model.student_name);

    // The default head serves as both placeholder and error image when the avatar is missing or
    // fails to load.
    UGlide.loadCircleImg(context, model.avatar, studentPhoto, R.mipmap.ic_circle_head_default,
        R.mipmap.ic_circle_head_default);
  }
}
