/*
 * Lists revenue results in sections. Each ResultBean becomes a header with p_name and the msg
 * label before p_campus_sum, and its campus_list entries become rows with the campus name and the
 * same label before campus_sum. Rows appear only for sections marked open in mBooleanMap, which
 * the header's toggle flips before redrawing the whole adapter. No section has a footer.
 */
package com.solrolor.hopeartsschool.ui.homedata.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.data.model.response.GetRevenueListResponse;
import com.solrolor.hopeartsschool.ui.homedata.adapter.holder.BiDetailsHeadHolder;
import com.solrolor.hopeartsschool.ui.homedata.adapter.holder.BiDetailsMsgHolder;
import com.solrolor.hopeartsschool.utils.DataUtils;
import com.solrolor.hopeartsschool.utils.adapter.SectionedRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class BiDetailsAdapter extends SectionedRecyclerViewAdapter<BiDetailsHeadHolder, BiDetailsMsgHolder, RecyclerView.ViewHolder> {
    private Context mContext;
    public List<GetRevenueListResponse.ResultBean> response;
    private LayoutInflater mInflater;
    private OnItemClickListener onItemClickListener;
    /**
     * Holds the open state by section index. Missing keys read as false, so every section starts
     * collapsed, and states stay tied to positions when setData swaps the list.
     */
    private SparseBooleanArray mBooleanMap;
    private boolean edit;
    private ArrayList<String> photos;
    private String msg;


    public BiDetailsAdapter(Context context, String adapterType) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mBooleanMap = new SparseBooleanArray();
        // Label placed before each sum in headers and rows.
        msg = adapterType;
    }

    public void setData(List<GetRevenueListResponse.ResultBean> allTagList) {
        response = allTagList;
        notifyDataSetChanged();
    }

    @Override
    protected int getSectionCount() {
        // Zero sections whenever DataUtils.isEmpty reports the list empty.
        return DataUtils.isEmpty(response) ? 0 : response.size();
    }

    @Override
    protected int getItemCountForSection(int section) {

        // Example: a section with 3 campuses yields 0 rows while collapsed and 3 once opened, and
        // an empty campus list yields 0 either way.
        if (DataUtils.isEmpty(response.get(section).campus_list)) {
            return 0;
        }
        int count = response.get(section).campus_list.size();
        if (count >= 1) {
            if (!mBooleanMap.get(section)) {
                count = 0;
            }
        }
        return count;
    }

    @Override
    protected boolean hasFooterInSection(int section) {
        return false;
    }


    @Override
    protected BiDetailsHeadHolder onCreateSectionHeaderViewHolder(ViewGroup parent, int viewType) {
        return new BiDetailsHeadHolder(mInflater.inflate(R.layout.bi_details_title, parent, false));
    }

    @Override
    protected RecyclerView.ViewHolder onCreateSectionFooterViewHolder(ViewGroup parent, int viewType) {

        // Returns null; hasFooterInSection is false for every section.
        return null;
    }

    @Override
    protected BiDetailsMsgHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return new BiDetailsMsgHolder(mInflater.inflate(R.layout.bi_details_msg, parent, false));
    }

    @Override
    protected void onBindSectionHeaderViewHolder(final BiDetailsHeadHolder holder,final int section) {
        GetRevenueListResponse.ResultBean bean = response.get(section);
        holder.titleView.setText(bean.p_name);
        holder.tvMsg.setText(msg + ": " + bean.p_campus_sum);
        // The label follows the stored state: "收起" (collapse) when open and "展开" (expand) when
        // closed.
        holder.openView.setText(mBooleanMap.get(section) ? "收起" : "展开");
        holder.openView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String text;
                boolean isOpen = mBooleanMap.get(section);
                if (isOpen) {
                    text = "展开";
                } else {
                    text = "收起";
                }
                // The state is flipped and the label set right away, then notifyDataSetChanged
                // lets getItemCountForSection show or hide the rows.
                mBooleanMap.put(section, !isOpen);
                holder.openView.setText(text);
                notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void onBindSectionFooterViewHolder(RecyclerView.ViewHolder holder, int section) {

    }

    public void notifyEditStatus(boolean edit) {
        this.edit = edit;
        notifyDataSetChanged();
    }

    @Override
    protected void onBindItemViewHolder(BiDetailsMsgHolder holder, int section, int position) {
        // position indexes the section's campus_list, not the whole adapter.
        final GetRevenueListResponse.ResultBean.CampusListBean bean = response.get(section).campus_list.get(position);
        holder.tvCampus.setText(bean.campus_name);
        holder.tvContext.setText(msg + ": " + bean.campus_sum);
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(GetRevenueListResponse.ResultBean.CampusListBean campus, int section, int position, ArrayList<String> photos);
    }
}
