/*
 * Displays ExaminationNumListResponse entries in item_personal_buke rows through the shared
 * BaseAdapter. onCreateViewHolder inflates a row and wraps it in a PersonalBuKeViewHolder, and
 * addViewHolderData gives that holder the entry at its position as its model. Item taps go to the
 * OnItemListener passed to the constructor. A separate DealWithSelectDataListener can be stored
 * through setListener.
 */
package com.solrolor.hopeartsschool.ui.homedata.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.data.model.response.ClassStudentNumListResponse;
import com.solrolor.hopeartsschool.data.model.response.ExaminationNumListResponse;
import com.solrolor.hopeartsschool.ui.homedata.adapter.holder.PersonalBuKeViewHolder;
import com.solrolor.www.lib.widget.base.BaseAdapter;
import com.solrolor.www.lib.widget.base.BaseViewHolder;

public class PersonalBukeAdapter extends BaseAdapter<PersonalBuKeViewHolder, ExaminationNumListResponse.ResultBean.DataBean> {

    private DealWithSelectDataListener listener;

    /**
     * The item listener goes straight to BaseAdapter; this class keeps no copy of it.
     */
    public PersonalBukeAdapter(Context context, BaseViewHolder.OnItemListener<ExaminationNumListResponse.ResultBean.DataBean> listener) {
        super(context, listener);
    }

    public void setListener(DealWithSelectDataListener listener) {
        this.listener = listener;
    }

    @Override
    protected void addViewHolderData(final PersonalBuKeViewHolder holder, int position) {
        // Takes the entry from the base adapter's mModel, so position must be below that list's
        // size.
        holder.model = mModel.get(position);
    }

    @NonNull
    @Override
    public PersonalBuKeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, so the RecyclerView attaches the row itself.
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.item_personal_buke, parent, false);
        return new PersonalBuKeViewHolder(contentView);
    }

    public interface DealWithSelectDataListener {
        void dealWithData(boolean flag, ClassStudentNumListResponse.ResultBean.DataBean bean);
    }
}
