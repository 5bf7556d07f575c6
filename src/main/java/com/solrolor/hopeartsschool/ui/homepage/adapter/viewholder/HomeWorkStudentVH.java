/*
 * Fills one student row of a homework's review list. The row's status string decides whether the
 * row is clickable and whether a status label shows. The homework id comes in through the
 * constructor and is forwarded, with the student's id, name and answer id, when a click opens
 * HomeWorkDianPingActivity.
 */
package com.solrolor.hopeartsschool.ui.homepage.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.request.RequestOptions;
import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.data.model.response.GetHomeWorkStudentListResponse;
import com.solrolor.hopeartsschool.ui.homepage.activity.HomeWorkDianPingActivity;
import com.solrolor.www.lib.tools.glide.UGlide;
import com.solrolor.www.lib.widget.base.BaseViewHolder;

/**
 * 内容：老师布置作业 --个点评页面ViewHolder
 */

public class HomeWorkStudentVH extends BaseViewHolder<GetHomeWorkStudentListResponse.Result.Data> {
    @Bind(R.id.studentPhoto)
    ImageView studentPhoto;
    @Bind(R.id.studentName)
    TextView studentName;
    @Bind(R.id.releaseType)
    public TextView releaseType;
    /**
     * Set once in the constructor and shared by every model this holder binds.
     */
    String mHomeWorkId;

    public HomeWorkStudentVH(View itemView, String homeWorkId) {
        super(itemView);
        mHomeWorkId = homeWorkId;
    }

    @Override
    public void load(final Context context) {
        UGlide.load(context, model.avatar, studentPhoto, new RequestOptions().error(R.mipmap.ic_default_child));
        studentName.setText(model.name);
        // statusX must be non-null. "1" hides the label and removes any click listener. "2" opens
        // the review screen in Edit mode and "3" opens it in Info mode, each with its own label
        // text. Any other value leaves the label and listener as an earlier bind left them.
        if (model.statusX.equals("1")) {
            releaseType.setVisibility(View.GONE);
            itemView.setOnClickListener(null);
        } else if (model.statusX.equals("2")) {
            releaseType.setVisibility(View.VISIBLE);
            releaseType.setText("未点评");
            // The listener reads model when tapped, not when bound, so it uses whatever model the
            // holder holds at that moment.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HomeWorkDianPingActivity.startFrom(context,
                            model.student_id,
                            model.name,
                            mHomeWorkId,model.answer_id, HomeWorkDianPingActivity.Type.Edit);
                }
            });
        } else if (model.statusX.equals("3")) {
            releaseType.setVisibility(View.VISIBLE);
            releaseType.setText("已点评");
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HomeWorkDianPingActivity.startFrom(context,
                            model.student_id,
                            model.name,
                            mHomeWorkId,
                            model.answer_id,
                            HomeWorkDianPingActivity.Type.Info);
                }
            });
        }
    }
}
