/*
 * Adapter for a list of groups: each row inflates item_group_list and its GroupListViewHolder is
 * given the Group at that position, while the item listener is passed on to the base adapter.
 */
package com.solrolor.hopeartsschool.ui.message.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.dao.Group;
import com.solrolor.hopeartsschool.ui.message.adapter.viewholder.GroupListViewHolder;
import com.solrolor.www.lib.widget.base.BaseAdapter;
import com.solrolor.www.lib.widget.base.BaseViewHolder;

public class GroupListAdapter extends BaseAdapter<GroupListViewHolder, Group> {

    public GroupListAdapter(Context context, BaseViewHolder.OnItemListener<Group> onItemListener) {
        super(context, onItemListener);
    }

    @NonNull
    @Override
    public GroupListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view  = LayoutInflater.from(mContext).inflate(R.layout.item_group_list, parent, false);
        return new GroupListViewHolder(view);
    }

    @Override
    protected void addViewHolderData(GroupListViewHolder viewHolder, int position) {
        // The row position indexes mModel directly, so this list has no header offset; only the
        // model is assigned here.
        viewHolder.model = mModel.get(position);
    }
}
