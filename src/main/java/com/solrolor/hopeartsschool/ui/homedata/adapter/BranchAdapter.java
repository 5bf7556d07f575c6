/*
 * Shows a checkable list of BranchCampus entries. setData keeps the list and hands it to the base
 * adapter, onCreate inflates an item_area row for each new holder, and onBind fills the name and
 * the check icon from the entry's checked flag. Tapping a row flips that flag on the entry object
 * itself and redraws the list, so getCampus returns the same list carrying the user's choices.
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
import com.solrolor.hopeartsschool.data.model.response.GetEmpDataAuthCampusResponse;

import java.util.List;

public class BranchAdapter extends BaseRecyclerAdapter<GetEmpDataAuthCampusResponse.ResultBean.Campus.BranchCampus> {
    /**
     * Holds the very list given to setData; it stays null until setData runs, so getCampus returns
     * null before then.
     */
    public List<GetEmpDataAuthCampusResponse.ResultBean.Campus.BranchCampus> campuses;

    public void setData(List<GetEmpDataAuthCampusResponse.ResultBean.Campus.BranchCampus> campuses) {
        this.campuses = campuses;
        refresh(campuses);
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup viewGroup, int viewType) {
        View layout = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_area, viewGroup, false);
        return new ViewHolder(layout);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, int RealPosition, final GetEmpDataAuthCampusResponse.ResultBean.Campus.BranchCampus campus) {
        ViewHolder holder = (ViewHolder) viewHolder;
        holder.tv_name.setText(campus.department_name);
        // Both branches set an image, so a recycled holder never keeps the icon of the row it
        // showed before.
        if (campus.checked) {
            holder.ivCheck.setImageResource(R.mipmap.ic_select_all);
        } else {
            holder.ivCheck.setImageResource(R.mipmap.ic_unselect_all);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The state lives on the model, not the view, so it survives recycling;
                // notifyDataSetChanged rebinds every visible row, e.g. all five of five, though
                // only one changed.
                campus.checked = !campus.checked;
                notifyDataSetChanged();
            }
        });
    }

    public List<GetEmpDataAuthCampusResponse.ResultBean.Campus.BranchCampus> getCampus() {
        return campuses;
    }

    class ViewHolder extends Holder {
        @Bind(R.id.tv_name)
        TextView tv_name;
        @Bind(R.id.ivCheck)
        ImageView ivCheck;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills tv_name and ivCheck through the matching ViewBinder before onBind reads them.
            ButterKnife.bind(this, itemView);
        }
    }
}
