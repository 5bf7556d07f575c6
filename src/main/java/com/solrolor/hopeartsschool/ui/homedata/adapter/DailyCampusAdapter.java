/*
 * Lists Campus entries in item_daily_campus rows and reports a tap on a row to a
 * DealWithSelectDataListener. addViewHolderData gives the holder its entry from mModel at the
 * position and attaches a click handler to itemLayout. The handler reads holder.model only when
 * the tap happens, so a recycled holder reports the entry it currently shows. setListener has to
 * be called before the first tap, because the handler calls the stored listener directly.
 */
package com.solrolor.hopeartsschool.ui.homedata.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.data.model.response.GetEmpDataAuthCampusResponse;
import com.solrolor.hopeartsschool.ui.homedata.adapter.holder.DailyCampusViewHolder;
import com.solrolor.www.lib.widget.base.BaseAdapter;
import com.solrolor.www.lib.widget.base.BaseViewHolder;

public class DailyCampusAdapter extends BaseAdapter<DailyCampusViewHolder, GetEmpDataAuthCampusResponse.ResultBean.Campus> {
    private DealWithSelectDataListener listener;

    public DailyCampusAdapter(Context context) {
        super(context);
    }

    public DailyCampusAdapter(Context context, BaseViewHolder.OnItemListener<GetEmpDataAuthCampusResponse.ResultBean.Campus> listener) {
        super(context, listener);
    }

    public void setListener(DealWithSelectDataListener listener) {
        this.listener = listener;
    }

    @Override
    protected void addViewHolderData(final DailyCampusViewHolder holder, int position) {
        // mModel is the base adapter's list; position must lie within its size.
        holder.model = mModel.get(position);
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every tap passes true as the flag, together with the tapped campus.
                listener.dealWithData(true, holder.model);
            }
        });
    }

    @NonNull
    @Override
    public DailyCampusViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.item_daily_campus, parent, false);
        return new DailyCampusViewHolder(contentView);
    }

    public interface DealWithSelectDataListener {
        void dealWithData(boolean flag, GetEmpDataAuthCampusResponse.ResultBean.Campus campus);
    }
}
