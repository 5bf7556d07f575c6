/*
 * Shows one refund row from the inherited model: avatar, student name, item name and quit reason.
 */
package com.solrolor.hopeartsschool.ui.homepage.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.data.model.response.RefundListResponse;
import com.solrolor.www.lib.tools.glide.UGlide;
import com.solrolor.www.lib.widget.base.BaseViewHolder;

public class ReturnPremiumViewHolder
    extends BaseViewHolder<RefundListResponse.ResultBean.DataBean> {
  @Bind(R.id.iv_avatar) ImageView ivAvatar;

  @Bind(R.id.tv_name) TextView tv_name;

  @Bind(R.id.retrunSubject) TextView retrunSubject;

  @Bind(R.id.retrunResaon) TextView retrunResaon;


  @Bind(R.id.returnStatus) ImageView returnStatus;

  public ReturnPremiumViewHolder(View itemView) {
    super(itemView);
  }

  @Override public void load(Context context) {

    // The gray default head is both the placeholder and the error image for the avatar load.
    UGlide.loadCircleImg(context, model.student_avatar, ivAvatar,
        R.mipmap.ic_circle_head_default_gray, R.mipmap.ic_circle_head_default_gray);
    tv_name.setText(model.student_name);
    // Labels are joined by plain concatenation, so a null item_name or quit_reason shows as the
    // text null.
    retrunSubject.setText("退费项目：" + model.item_name);
    retrunResaon.setText("原 因:：" + model.quit_reason);
  }
}
