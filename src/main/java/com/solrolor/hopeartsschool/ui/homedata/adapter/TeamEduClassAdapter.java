/*
 * Displays ClassStudentNumListResponse entries in item_team_edu_class rows. onCreateViewHolder
 * wraps each inflated row in a TeamEduClassViewHolder, and addViewHolderData assigns that holder
 * the entry at its position in mModel. Taps go to the OnItemListener passed to the constructor and
 * on to BaseAdapter. setListener keeps a separate DealWithSelectDataListener.
 */
package com.solrolor.hopeartsschool.ui.homedata.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.data.model.response.ClassStudentNumListResponse;
import com.solrolor.hopeartsschool.ui.homedata.adapter.holder.TeamEduClassViewHolder;
import com.solrolor.www.lib.widget.base.BaseAdapter;
import com.solrolor.www.lib.widget.base.BaseViewHolder;

public class TeamEduClassAdapter extends BaseAdapter<TeamEduClassViewHolder, ClassStudentNumListResponse.ResultBean.DataBean> {
    private DealWithSelectDataListener listener;

    public TeamEduClassAdapter(Context context, BaseViewHolder.OnItemListener<ClassStudentNumListResponse.ResultBean.DataBean> listener) {
        super(context, listener);
    }

    public void setListener(DealWithSelectDataListener listener) {
        this.listener = listener;
    }

    @Override
    protected void addViewHolderData(final TeamEduClassViewHolder holder, int position) {
        // A reused holder gets its new entry here, replacing the one it showed before.
        holder.model = mModel.get(position);
    }

    @NonNull
    @Override
    public TeamEduClassViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated without attaching, and the RecyclerView adds it later.
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.item_team_edu_class, parent, false);
        return new TeamEduClassViewHolder(contentView);
    }

    public interface DealWithSelectDataListener {
        void dealWithData(boolean flag, ClassStudentNumListResponse.ResultBean.DataBean bean);
    }
}
