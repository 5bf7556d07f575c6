/*
 * Displays GetMarketBriefingDispatchQuantityResponse entries in item_personal_market rows. A title
 * string is fixed when the adapter is built and handed to every PersonalMarketViewHolder that
 * onCreateViewHolder creates. addViewHolderData then gives each holder its entry from mModel. Taps
 * go to the OnItemListener passed on to BaseAdapter, and setListener stores an extra
 * DealWithSelectDataListener.
 */
package com.solrolor.hopeartsschool.ui.homedata.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.data.model.response.GetMarketBriefingDispatchQuantityResponse;
import com.solrolor.hopeartsschool.ui.homedata.adapter.holder.PersonalMarketViewHolder;
import com.solrolor.www.lib.widget.base.BaseAdapter;
import com.solrolor.www.lib.widget.base.BaseViewHolder;

public class PersonalMarketAdapter extends BaseAdapter<PersonalMarketViewHolder, GetMarketBriefingDispatchQuantityResponse.ResultBean.DataBean> {

    /**
     * Set only in the constructor and never changed, so every row in one adapter gets the same
     * title.
     */
    private String title;
    private DealWithSelectDataListener listener;

    public PersonalMarketAdapter(Context context, BaseViewHolder.OnItemListener<GetMarketBriefingDispatchQuantityResponse.ResultBean.DataBean> listener, String titile) {
        super(context, listener);
        // The parameter is spelled titile; its value is stored as title.
        title = titile;
    }

    public void setListener(DealWithSelectDataListener listener) {
        this.listener = listener;
    }

    @Override
    protected void addViewHolderData(final PersonalMarketViewHolder holder, int position) {
        holder.model = mModel.get(position);
    }

    @NonNull
    @Override
    public PersonalMarketViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.item_personal_market, parent, false);
        // Each new holder takes the title, so a different title needs a new adapter.
        return new PersonalMarketViewHolder(contentView, title);
    }

    public interface DealWithSelectDataListener {
        void dealWithData(boolean flag, GetMarketBriefingDispatchQuantityResponse.ResultBean.DataBean bean);
    }
}
