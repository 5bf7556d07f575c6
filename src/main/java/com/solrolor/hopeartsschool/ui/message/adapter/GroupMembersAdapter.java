/*
 * Lists group members below an optional header view. Position 0 is reserved for the header in
 * every case, so the item count is one more than the member count, and member rows read mItems at
 * position minus one. Each member row shows name, avatar and a manager badge, and a tap reports
 * the member to the click listener with type 0.
 */
package com.solrolor.hopeartsschool.ui.message.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.data.model.response.QueryGroupUserResponse;
import com.solrolor.hopeartsschool.ui.message.adapter.viewholder.EmptyViewHolder;
import com.solrolor.hopeartsschool.widget.SelectableRoundedImageView;

public class GroupMembersAdapter extends BaseRecyclerAdapter<QueryGroupUserResponse.ResultBean> {

    /**
     * Set through setHeadView; getItemViewType returns 0 for position 0 only when this is
     * non-null.
     */
    private View headView;

    public GroupMembersAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 0 wraps the header in an EmptyViewHolder, type 1 inflates a member row, and any
        // other type gets null.
        return viewType == 0 ? new EmptyViewHolder(headView) : viewType == 1 ? new GroupMembersVH(LayoutInflater.from(
                mContext).inflate(R.layout.item_group_members, parent, false)) : null;
    }

    @Override
    public int getItemViewType(int position) {
        // For example, with a header and three members, position 0 gives 0 and positions 1 to 3
        // give 1; without a header, position 0 gives -1.
        return position == 0 && headView != null ? 0 : position > 0 ? 1 : -1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof GroupMembersVH) {
            // Member rows appear only at position 1 or later, so one is subtracted; e.g. position
            // 3 reads mItems index 2.
            int realPos = position == 0 ? position : position - 1;
            final QueryGroupUserResponse.ResultBean member = mItems.get(realPos);
            ((GroupMembersVH) holder).tv_name.setText(member.user_name);
            Glide.with(mContext).load(member.user_avatar)
                    .apply(new RequestOptions().placeholder(R.mipmap.ic_circle_head_default).error(R.mipmap
                            .ic_circle_head_default))
                    .into(((GroupMembersVH) holder).iv_avatar);
            //1 部门负责人
            if ("1".equals(member.duty_type)) {
                ((GroupMembersVH) holder).tv_manager.setVisibility(View.VISIBLE);
            } else if ("3".equals(member.duty_type)) {
                ((GroupMembersVH) holder).tv_manager.setVisibility(View.GONE);
            } else {
                ((GroupMembersVH) holder).tv_manager.setVisibility(View.GONE);
            }
            ((GroupMembersVH) holder).ll_container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The adapter position, header slot included, is reported rather than the
                    // index in mItems.
                    itemClickListener.onItemClick(((GroupMembersVH) holder).ll_container, member, position, 0);
                }
            });
        }
    }

    public void setHeadView(View headView) {
        this.headView = headView;
    }

    @Override
    public int getItemCount() {
        // One extra slot for the header, counted even when no head view is set.
        return mItems.size() + 1;
    }

    private static class GroupMembersVH extends RecyclerView.ViewHolder {
        private SelectableRoundedImageView iv_avatar;
        private TextView tv_name;
        private TextView tv_child;
        private TextView tv_manager;
        private LinearLayout ll_container;

        public GroupMembersVH(View itemView) {
            super(itemView);
            iv_avatar = itemView.findViewById(R.id.iv_avatar);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_child = itemView.findViewById(R.id.tv_child);
            tv_manager = itemView.findViewById(R.id.tv_manager);
            ll_container = itemView.findViewById(R.id.ll_container);
        }
    }
}
