/*
 * Displays ClassStudentNumListResponse entries in item_personal_edu_class rows. onCreateViewHolder
 * builds a PersonalEduClassViewHolder for each new row, and addViewHolderData hands it the entry
 * from mModel at its position. Item taps are reported to the OnItemListener given to the
 * constructor, which passes it to BaseAdapter; setListener stores a separate
 * DealWithSelectDataListener.
 */
package com.solrolor.hopeartsschool.ui.homedata.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.data.model.response.ClassStudentNumListResponse;
import com.solrolor.hopeartsschool.ui.homedata.adapter.holder.PersonalEduClassViewHolder;
import com.solrolor.www.lib.widget.base.BaseAdapter;
import com.solrolor.www.lib.widget.base.BaseViewHolder;

public class PersonalEduClassAdapter extends BaseAdapter<PersonalEduClassViewHolder, ClassStudentNumListResponse.ResultBean.DataBean> {

    private DealWithSelectDataListener listener;

    public PersonalEduClassAdapter(Context context, BaseViewHolder.OnItemListener<ClassStudentNumListResponse.ResultBean.DataBean> listener) {
        super(context, listener);
    }

    public void setListener(DealWithSelectDataListener listener) {
        this.listener = listener;
    }

    @Override
    protected void addViewHolderData(final PersonalEduClassViewHolder holder, int position) {
        // The holder keeps its model until the next bind, so a recycled holder gets a new entry
        // here.
        holder.model = mModel.get(position);
    }

    @NonNull
    @Override
    public PersonalEduClassViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row to the parent itself.
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.item_personal_edu_class, parent, false);
        return new PersonalEduClassViewHolder(contentView);
    }

    public interface DealWithSelectDataListener {
        void dealWithData(boolean flag, ClassStudentNumListResponse.ResultBean.DataBean bean);
    }
}
