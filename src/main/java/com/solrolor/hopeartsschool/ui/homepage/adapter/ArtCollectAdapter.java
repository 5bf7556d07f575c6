/*
 * Adapts a list of work groups into a sectioned RecyclerView. Each group becomes a header showing
 * its upload_date, followed by one image cell per entry in its content_work list, with no footers.
 * setData replaces the groups, and notifyEditStatus shows or hides the check mark on every cell,
 * each drawn from its own ischeck flag. Tapping a cell gathers every file path in that cell's
 * section and passes them, with the tapped item, to the registered OnItemClickListener.
 */
package com.solrolor.hopeartsschool.ui.homepage.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.request.RequestOptions;
import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.data.model.response.GetWorksListResponse;
import com.solrolor.hopeartsschool.ui.homepage.adapter.viewholder.DescHolder;
import com.solrolor.hopeartsschool.ui.homepage.adapter.viewholder.HeaderHolder;
import com.solrolor.hopeartsschool.utils.DataUtils;
import com.solrolor.hopeartsschool.utils.adapter.SectionedRecyclerViewAdapter;
import com.solrolor.www.lib.tools.glide.UGlide;

import java.util.ArrayList;
import java.util.List;

public class ArtCollectAdapter extends SectionedRecyclerViewAdapter<HeaderHolder, DescHolder, RecyclerView.ViewHolder> {

    private Context          mContext;
    private LayoutInflater   mInflater;
    public  List<GetWorksListResponse.ResultBean.DataBean> allTagList;
    private OnItemClickListener onItemClickListener;
    /**
     * Rebuilt on each cell click, holding the file paths of the clicked section in their list
     * order.
     */
    private ArrayList<String> photos;
    private boolean edit;
    /**
     * Per-section flag for the header label. SparseBooleanArray returns false for sections never
     * stored, so those sections get the false-branch label.
     */
    private SparseBooleanArray mBooleanMap;


    public ArtCollectAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mBooleanMap = new SparseBooleanArray();
    }

    public void setData(List<GetWorksListResponse.ResultBean.DataBean> allTagList) {
        this.allTagList = allTagList;
        notifyDataSetChanged();
    }

    @Override
    protected int getSectionCount() {
        // Reports zero sections whenever DataUtils.isEmpty says the list is empty.
        return DataUtils.isEmpty(allTagList) ? 0 : allTagList.size();
    }

    @Override
    protected int getItemCountForSection(int section) {
        // Each group's content_work list must be non-null, because its size is the number of cells
        // under that header.
        int size = allTagList.get(section).content_work.size();
        return size;
    }

    @Override
    protected boolean hasFooterInSection(int section) {
        return false;
    }

    @Override
    protected HeaderHolder onCreateSectionHeaderViewHolder(ViewGroup parent, int viewType) {
        return new HeaderHolder(mInflater.inflate(R.layout.hotel_title_item, parent, false));
    }

    @Override
    protected RecyclerView.ViewHolder onCreateSectionFooterViewHolder(ViewGroup parent, int viewType) {
        // Returns null because hasFooterInSection is always false.
        return null;
    }

    @Override
    protected DescHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return new DescHolder(mInflater.inflate(R.layout.hotel_desc_item, parent, false));
    }

    @Override
    protected void onBindSectionHeaderViewHolder(HeaderHolder holder, final int section) {
        holder.titleView.setText(allTagList.get(section).upload_date);
        holder.openView.setText((mBooleanMap.get(section)) ? "关闭" : "展开");

    }

    @Override
    protected void onBindSectionFooterViewHolder(RecyclerView.ViewHolder holder, final int section) {

    }

    public void notifyEditStatus(boolean edit) {
        this.edit = edit;
        notifyDataSetChanged();
    }

    @Override
    protected void onBindItemViewHolder(final DescHolder holder, final int section, final int position) {
        final GetWorksListResponse.ResultBean.DataBean.ContentWorkBean tagInfo = allTagList.get(section).content_work.get(position);
        UGlide.load(mContext, tagInfo.file_path, holder.iv_art, new RequestOptions().error(R.mipmap.ic_campus_logo_default0));

        // Check marks appear only in edit mode. The image is still chosen from ischeck in both
        // modes, so cells already show their selection when edit mode turns on.
        holder.ivCheck.setVisibility(edit ? View.VISIBLE : View.GONE);
        if (tagInfo.ischeck) {
            holder.ivCheck.setImageResource(R.mipmap.ic_select_all);
        } else {
            holder.ivCheck.setImageResource(R.mipmap.ic_unselect_all);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // For a section of three works, photos becomes their three file_path values, and
                // position is the index of the tapped one within them. A listener must be set
                // before any cell is tapped.
                photos = new ArrayList<>();
                for (GetWorksListResponse.ResultBean.DataBean.ContentWorkBean childBean : allTagList.get(section).content_work) {
                    photos.add(childBean.file_path);
                }
                onItemClickListener.onItemClick(tagInfo, section, position, photos);
            }
        });

    }

    /**
     * Never returns null: it creates an empty list when needed and keeps it as the data, so
     * callers can add groups to it.
     */
    public List<GetWorksListResponse.ResultBean.DataBean> getMyLiveList() {
        if (allTagList == null) {
            allTagList = new ArrayList<>();
        }
        return allTagList;
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(GetWorksListResponse.ResultBean.DataBean.ContentWorkBean itemdata, int section, int position, ArrayList<String> photos);
    }

}
