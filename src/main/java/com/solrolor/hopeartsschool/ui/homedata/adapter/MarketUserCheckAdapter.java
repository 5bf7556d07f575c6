/*
 * Shows a checkable list of team members (DataBean entries). setData keeps the list and gives it
 * to the base adapter, onCreate inflates item_market_user rows, and onBind writes the name and
 * picks the check icon from the entry's checked flag. A tap flips checked on the shared entry and
 * redraws the list, so getUsers returns the same list with the current selections.
 */
package com.solrolor.hopeartsschool.ui.homedata.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.coding.qzy.baselibrary.widget.adapter.BaseRecyclerAdapter;
import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.data.model.response.GetMarketBriefingTeamEmpResponse;

import java.util.List;

public class MarketUserCheckAdapter extends BaseRecyclerAdapter<GetMarketBriefingTeamEmpResponse.ResultBean.DataBean> {
    /**
     * The very list given to setData; it is null until setData is called.
     */
    public List<GetMarketBriefingTeamEmpResponse.ResultBean.DataBean> users;

    public void setData(List<GetMarketBriefingTeamEmpResponse.ResultBean.DataBean> users) {
        this.users = users;
        refresh(users);
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup viewGroup, int viewType) {
        View layout = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_market_user, viewGroup, false);
        return new ViewHolder(layout);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, int RealPosition, final GetMarketBriefingTeamEmpResponse.ResultBean.DataBean campus) {
        ViewHolder holder = (ViewHolder) viewHolder;
        holder.tv_name.setText(campus.name);
        // Both branches set an icon, so a reused holder cannot keep the previous row's state.
        if (campus.checked) {
            holder.ivCheck.setImageResource(R.mipmap.ic_select_all);
        } else {
            holder.ivCheck.setImageResource(R.mipmap.ic_unselect_all);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggling the model keeps the choice through recycling; notifyDataSetChanged then
                // rebinds all rows to show the new icon.
                campus.checked = !campus.checked;
                notifyDataSetChanged();
            }
        });
    }

    public List<GetMarketBriefingTeamEmpResponse.ResultBean.DataBean> getUsers() {
        return users;
    }

    class ViewHolder extends Holder {
        @Bind(R.id.tv_name)
        TextView tv_name;
        @Bind(R.id.ivCheck)
        ImageView ivCheck;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binds tv_name and ivCheck through the ViewBinder before onBind uses them.
            ButterKnife.bind(this, itemView);
        }
    }
}
