/*
 * Fills one resource-list row from the item in the inherited model: a photo or a name badge, the
 * name, a sex icon, the classification, a contact count and a status. Optional fields are shown
 * only when present and hidden otherwise. Taps on the phone area pass the item to the presenter
 * given at construction. Taps on the memo area open AddConnectRecordActivity with the item's id.
 */
package com.solrolor.hopeartsschool.ui.homepage.adapter.viewholder;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.data.model.response.ResourceListResponse;
import com.solrolor.hopeartsschool.ui.homepage.activity.AddConnectRecordActivity;
import com.solrolor.hopeartsschool.ui.homepage.presenter.ResourceListPresenter;
import com.solrolor.www.lib.tools.glide.UGlide;
import com.solrolor.www.lib.widget.base.BaseViewHolder;

public class ResourceListViewHolder extends BaseViewHolder<ResourceListResponse.ResultBean.DataBean> {

  @Bind(R.id.studentPhoto) ImageView studentPhoto;

  @Bind(R.id.subName) TextView subName;

  @Bind(R.id.tv_name) TextView tvName;

  @Bind(R.id.iv_sex) ImageView ivSex;

  @Bind(R.id.tv_classification) TextView tvClassification;

  @Bind(R.id.tv_connect_time) TextView tvConnectTime;

  @Bind(R.id.tv_status) TextView tvStatus;

  @Bind(R.id.ll_phone) LinearLayout llPhone;

  @Bind(R.id.ll_memo) LinearLayout llMemo;
  Context mContex;
  Activity activity;
  ResourceListPresenter _presenter;

  public ResourceListViewHolder(View itemView, Activity activity,
      ResourceListPresenter mPresenter) {
    super(itemView);
    this.activity = activity;
    _presenter = mPresenter;
  }

  @Override public void load(final Context context) {
    mContex = context;

    // A null or blank avatar shows the name badge in subName and loads no photo. Otherwise the
    // badge is hidden and the circle image loads, with the default head as both placeholder and
    // error image.
    if (model.avatar == null || model.avatar.trim()
        .equals("")) {
      subName.setVisibility(View.VISIBLE);
    } else {
      subName.setVisibility(View.GONE);
      UGlide.loadCircleImg(context, model.avatar, studentPhoto, R.mipmap.ic_circle_head_default,
          R.mipmap.ic_circle_head_default);
    }

    tvName.setText(model.student_name);
    // 截取最后两个
    if (model.student_name != null && model.student_name.length() > 2) {
      // For a four-character name ABCD, the length 4 gives substring(2), so the badge reads CD.
      subName.setText(model.student_name.substring(model.student_name.length() - 2));
    } else if (TextUtils.isEmpty(model.student_name)) {
      subName.setText("佚名");
      tvName.setText("佚名");
    } else {
      subName.setText(model.student_name);
    }
    // 性别
    ivSex.setVisibility(View.VISIBLE);
    // Putting the literal first keeps a null sex from throwing; any value other than 1 or 2 hides
    // the icon.
    if ("1".equals(model.sex)) {
      ivSex.setImageResource(R.mipmap.ic_crm_sex_boy);
    } else if ("2".equals(model.sex)) {
      ivSex.setImageResource(R.mipmap.ic_crm_sex_girl);
    } else {
      ivSex.setVisibility(View.GONE);
    }

    if (!TextUtils.isEmpty(model.classification)) {
      tvClassification.setVisibility(View.VISIBLE);
      tvClassification.setText(model.classification);
    } else {
      tvClassification.setVisibility(View.GONE);
    }

    // A missing contact count is passed to the connect_time format as 0.
    tvConnectTime.setText(context.getString(R.string.connect_time,
        TextUtils.isEmpty(model.contact_num) ? "0" : model.contact_num));
    if(!TextUtils.isEmpty(model.status)){
      tvStatus.setText(model.status);
      tvStatus.setVisibility(View.VISIBLE);
    }else{
      tvStatus.setVisibility(View.GONE);
    }

    llPhone.setOnClickListener(new View.OnClickListener() {
      // model is read when the tap happens, so the handler acts on whatever item is bound at that
      // moment. Each call to load replaces the listener.
      @Override public void onClick(View v) {
        _presenter.getCallNos2(model);
      }
    });

    llMemo.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {

        AddConnectRecordActivity.startFrom(context,model.id);
      }
    });
  }
}
