/*
 * Displays ExaminationNumListResponse entries in item_team_buke rows. onCreateViewHolder inflates
 * each row into a TeamBuKeViewHolder, and addViewHolderData gives the holder the entry at its
 * position in the base adapter's mModel. Item taps reach the OnItemListener passed to the
 * constructor. setListener stores a DealWithSelectDataListener whose callback takes the same entry
 * type.
 */
package com.solrolor.hopeartsschool.ui.homedata.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.data.model.response.ExaminationNumListResponse;
import com.solrolor.hopeartsschool.ui.homedata.adapter.holder.TeamBuKeViewHolder;
import com.solrolor.www.lib.widget.base.BaseAdapter;
import com.solrolor.www.lib.widget.base.BaseViewHolder;

public class TeamBuKeAdapter extends BaseAdapter<TeamBuKeViewHolder, ExaminationNumListResponse.ResultBean.DataBean> {
    private DealWithSelectDataListener listener;

    public TeamBuKeAdapter(Context context, BaseViewHolder.OnItemListener<ExaminationNumListResponse.ResultBean.DataBean> listener) {
        super(context, listener);
    }

    public void setListener(DealWithSelectDataListener listener) {
        this.listener = listener;
    }

    @Override
    protected void addViewHolderData(final TeamBuKeViewHolder holder, int position) {
        // position comes from the base adapter and must index into mModel.
        holder.model = mModel.get(position);
    }

    @NonNull
    @Override
    public TeamBuKeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false so that the RecyclerView controls when the row joins the parent.
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.item_team_buke, parent, false);
        return new TeamBuKeViewHolder(contentView);
    }

    public interface DealWithSelectDataListener {
        void dealWithData(boolean flag, ExaminationNumListResponse.ResultBean.DataBean bean);
    }
}
