/*
 * Fills a group row from a Group model with the name, the avatar image and an optional type tag.
 */
package com.solrolor.hopeartsschool.ui.message.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.request.RequestOptions;
import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.dao.Group;
import com.solrolor.hopeartsschool.widget.SelectableRoundedImageView;
import com.solrolor.www.lib.tools.glide.UGlide;
import com.solrolor.www.lib.widget.base.BaseViewHolder;

public class GroupListViewHolder extends BaseViewHolder<Group> {

    @Bind(R.id.iv_avatar)
    SelectableRoundedImageView ivAvatar;
    @Bind(R.id.tv_group_name)
    TextView tvGroupName;
    @Bind(R.id.tv_type_mark)
    TextView tvTypeMark;

    public GroupListViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void load(Context context) {
        tvGroupName.setText(model.group_name);
        // A missing or failing avatar shows the default group picture, both while loading and
        // after an error.
        UGlide.load(context, model.group_avatar,ivAvatar,new RequestOptions().placeholder(R.mipmap.irc_default_groups).error(R.mipmap.irc_default_groups));

        //1:内部/2:班级
        if("1".equals(model.type)){
            tvTypeMark.setVisibility(View.VISIBLE);
            tvTypeMark.setText("内部");
        }else if("2".equals(model.type)){
            tvTypeMark.setVisibility(View.VISIBLE);
            tvTypeMark.setText("班级");
        }else{
            //其他情况不显示
            tvTypeMark.setVisibility(View.GONE);
        }
    }
}
