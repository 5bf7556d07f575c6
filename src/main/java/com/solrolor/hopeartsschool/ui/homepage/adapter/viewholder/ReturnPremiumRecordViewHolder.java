/*
 * Shows one refund-record row: avatar, student name, item name, approval time, and a status image
 * chosen from apply_status.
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

public class ReturnPremiumRecordViewHolder
    extends BaseViewHolder<RefundListResponse.ResultBean.DataBean> {
  @Bind(R.id.iv_avatar) ImageView ivAvatar;

  @Bind(R.id.tv_name) TextView tv_name;

  @Bind(R.id.retrunSubject) TextView retrunSubject;

  @Bind(R.id.retrunData) TextView retrunData;

  @Bind(R.id.returnStatus) ImageView returnStatus;

  public ReturnPremiumRecordViewHolder(View itemView) {
    super(itemView);
  }

  @Override public void load(Context context) {

    // The gray default head is both the placeholder and the error image for the avatar.
    UGlide.loadCircleImg(context, model.student_avatar, ivAvatar,
        R.mipmap.ic_circle_head_default_gray, R.mipmap.ic_circle_head_default_gray);
    tv_name.setText(model.student_name);
    // Labels are joined by plain concatenation, so a null item_name or apply_time shows as the
    // text null after its label.
    retrunSubject.setText("退费项目：" + model.item_name);
    retrunData.setText("审批时间：" + model.apply_time);


    // Only the values 1, 2 and 3 pick a background. Any other apply_status leaves whatever
    // background the view already had.
    if (model.apply_status == 1) {
      returnStatus.setBackgroundResource(R.mipmap.return_daipi);
    }else if(model.apply_status == 2) {
      returnStatus.setBackgroundResource(R.mipmap.return_tongyi);
    }else if(model.apply_status == 3){
      returnStatus.setBackgroundResource(R.mipmap.return_bohui);
    }
  }
}
