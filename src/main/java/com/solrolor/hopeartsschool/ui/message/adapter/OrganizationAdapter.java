/*
 * Shows one organization node as a flat list: first a row for each entry of its sublist, then a
 * row for each person in its user_info. Only mItems.get(0) is read, and both the row count and the
 * view type come from the sizes of those two lists; onBindViewHolder turns a position into an
 * index in one of them. Group taps report the sub-group's DataBean with type 0, and person taps
 * report a Friend built from the person's fields with type 1.
 */
package com.solrolor.hopeartsschool.ui.message.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.dao.Friend;
import com.solrolor.hopeartsschool.data.model.response.GetOrganizationResponse;
import com.solrolor.hopeartsschool.utils.RongUtils;
import com.solrolor.hopeartsschool.utils.UserInfoManager;
import com.solrolor.hopeartsschool.widget.SelectableRoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class OrganizationAdapter extends BaseRecyclerAdapter<GetOrganizationResponse.ResultBean.DataBean> {

    public OrganizationAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 1 builds a group row and type 2 a person row; for -1 no holder is created.
        return viewType == 1 ? new GroupVH(LayoutInflater.from(mContext).inflate(R.layout.item_organization_group,
                parent, false)) : viewType == 2 ? new UserVH(LayoutInflater.from(mContext).inflate
                (R.layout.item_organization_user, parent,
                        false)) : null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Every row is derived from the first item; any further items in mItems are ignored.
        GetOrganizationResponse.ResultBean.DataBean dataBean = mItems.get(0);
        if (holder instanceof GroupVH) {
            if (dataBean.sublist == null || dataBean.sublist.size() <= 0) {
                return;
            }
            List<GetOrganizationResponse.ResultBean.DataBean> subLists = dataBean.sublist;
            // Group rows use the position directly, since groups come first.
            final GetOrganizationResponse.ResultBean.DataBean data = subLists.get(position);
            ((GroupVH) holder).tv_group_name.setText(data.name);
            ((GroupVH) holder).tv_num.setText(data.num);
            // The spacer shows only under the last group and only when people follow, separating
            // the two sections.
            if (position == subLists.size() - 1 && dataBean.user_info != null && dataBean.user_info.size() > 0) {
                ((GroupVH) holder).view_space.setVisibility(View.VISIBLE);
            } else {
                ((GroupVH) holder).view_space.setVisibility(View.GONE);
            }
            ((GroupVH) holder).rl_organization.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A sub-group whose num is "0" ignores taps and is never opened.
                    if (!"0".equals(data.num)) {
                        itemClickListener.onItemClick(((GroupVH) holder).rl_organization, data, position, 0);
                    }
                }
            });
        } else if (holder instanceof UserVH) {
            if (dataBean.user_info == null || dataBean.user_info.size() <= 0) {
                return;
            }
            List<GetOrganizationResponse.ResultBean.DataBean.UserInfoBean> userInfoBeans = dataBean.user_info;
            List<Friend> userInfos = new ArrayList<>();
            // A Friend is built for every person on each bind, though only one of them is used
            // below.
            for (GetOrganizationResponse.ResultBean.DataBean.UserInfoBean infoBean : userInfoBeans) {
                Friend userInfo = new Friend(infoBean.member_id, infoBean.emp_id, RongUtils.getDefaultName(infoBean
                        .realname, infoBean.phone), infoBean.avatar, "", infoBean.phone, UserInfoManager.getMerchantId());
                userInfos.add(userInfo);
            }
            // user rows follow the group rows
            final int groupCount = dataBean.sublist != null ? dataBean.sublist.size() : 0;
            // Person rows follow the groups, so the index is shifted; e.g. with 2 groups and 3
            // people, position 4 reads userInfos index 2, and an empty name is shown as the phone.
            final Friend userInfo = userInfos.get(position - groupCount);
            ((UserVH) holder).tv_user_name.setText(TextUtils.isEmpty(userInfo.getName()) ? userInfo.getPhone() :
                    userInfo.getName());
            Glide.with(mContext).load(userInfo.getPortraitUri())
                    .apply(new RequestOptions().placeholder(R.mipmap.ic_circle_head_default).error(R.mipmap
                            .ic_circle_head_default))
                    .into(((UserVH) holder).iv_avatar);
            ((UserVH) holder).rl_organization.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The index within the person list is reported instead of the adapter
                    // position, together with type 1 so the listener treats data as a Friend.
                    itemClickListener.onItemClick(((UserVH) holder).rl_organization, userInfo, position - groupCount, 1);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Example: 2 sub-groups and 3 people give 5 rows; a null list counts as 0, and no items
        // gives 0.
        if (mItems != null && mItems.size() != 0) {
            int sublist = mItems.get(0).sublist != null ? mItems.get(0).sublist.size() : 0;
            int userInfo = mItems.get(0).user_info != null ? mItems.get(0).user_info.size() : 0;
            return sublist + userInfo;
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions below the sublist size are groups (1) and all others are people (2), with -1
        // when mItems is null or empty; with 2 groups, positions 0 and 1 give 1 and position 2
        // gives 2.
        return mItems == null ? -1 : mItems.size() > 0 ? mItems.get(0).sublist != null && mItems.get(0).sublist.size
                () > position ? 1 : 2 : -1;
    }

    /**
     * Holder for a person row: avatar, name and the tappable container.
     */
    private static class UserVH extends RecyclerView.ViewHolder {
        private RelativeLayout rl_organization;
        private SelectableRoundedImageView iv_avatar;
        private TextView tv_user_name;

        public UserVH(View itemView) {
            super(itemView);
            rl_organization = itemView.findViewById(R.id.rl_organization);
            iv_avatar = itemView.findViewById(R.id.iv_avatar);
            tv_user_name = itemView.findViewById(R.id.tv_user_name);
        }
    }

    /**
     * Holder for a group row: name, num text, spacer and the tappable container.
     */
    private static class GroupVH extends RecyclerView.ViewHolder {
        private TextView tv_group_name;
        private TextView tv_num;
        private View view_space;
        private RelativeLayout rl_organization;

        public GroupVH(View itemView) {
            super(itemView);
            tv_group_name = itemView.findViewById(R.id.tv_group_name);
            tv_num = itemView.findViewById(R.id.tv_num);
            view_space = itemView.findViewById(R.id.view_space);
            rl_organization = itemView.findViewById(R.id.rl_organization);
        }
    }
}
