/*
 * Adapts a list of Friend objects for a ListView and reuses row views through a ViewHolder kept as
 * the view tag. The list field is never null: the constructor keeps its empty list when given
 * null, and updateListView replaces null with a new empty list. Each row shows the name, or the
 * phone when the name is empty, and loads the portrait with the default head image as placeholder
 * and on error.
 */
package com.solrolor.hopeartsschool.ui.message.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;
import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.dao.Friend;
import com.solrolor.www.lib.tools.glide.UGlide;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the contact list: each friend's avatar and name (the phone when there is no name).
 */
public class FriendListAdapter extends BaseAdapter {

    private Context context;
    private List<Friend> friends = new ArrayList<>();

    public FriendListAdapter(Context context, List<Friend> friends) {
        this.context = context;
        if (friends != null) {
            // The caller's list is kept as the same object, not copied, so later changes to it
            // appear when rows are next drawn.
            this.friends = friends;
        }
    }

    public void updateListView(List<Friend> friends) {
        // Swaps the reference instead of copying, then redraws every row.
        this.friends = friends == null ? new ArrayList<Friend>() : friends;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return friends.size();
    }

    @Override
    public Friend getItem(int position) {
        return friends.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so an id follows the row slot, not the friend.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row is inflated only when none can be recycled; its holder goes into the tag so
        // recycled rows skip findViewById.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_friend_list, parent, false);
            holder = new ViewHolder();
            holder.ivAvatar = (ImageView) convertView.findViewById(R.id.iv_avatar);
            holder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Friend friend = friends.get(position);
        // A null or empty name falls back to the phone; for example, name "" and phone
        // "13812345678" shows the number.
        holder.tvName.setText(TextUtils.isEmpty(friend.getName()) ? friend.getPhone() : friend.getName());
        UGlide.load(context, friend.getPortraitUri(), holder.ivAvatar, new RequestOptions()
                .placeholder(R.mipmap.ic_circle_head_default).error(R.mipmap.ic_circle_head_default));
        return convertView;
    }

    private static class ViewHolder {
        ImageView ivAvatar;
        TextView tvName;
    }
}
