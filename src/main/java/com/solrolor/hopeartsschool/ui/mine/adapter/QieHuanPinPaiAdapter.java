/*
 * Binds a list of Brand items to rows inflated from item_qiehuanpinpai, creating one
 * QieHuanPinPaiViewHolder per row and passing the OnItemListener given to the constructor on to
 * BaseAdapter.
 */
package com.solrolor.hopeartsschool.ui.mine.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.dao.Brand;
import com.solrolor.hopeartsschool.ui.mine.adapter.viewholder.QieHuanPinPaiViewHolder;
import com.solrolor.www.lib.widget.base.BaseAdapter;
import com.solrolor.www.lib.widget.base.BaseViewHolder;

public class QieHuanPinPaiAdapter extends BaseAdapter<QieHuanPinPaiViewHolder, Brand> {

    public QieHuanPinPaiAdapter(Context context, BaseViewHolder.OnItemListener<Brand> onItemListener) {
        super(context, onItemListener);
    }

    @Override
    protected void addViewHolderData(QieHuanPinPaiViewHolder holder, int position) {
        // The binding step only assigns the Brand at this position in mModel to the holder's model
        // field. The holder's load reads that model, so position must be a valid index into
        // mModel.
        holder.model = mModel.get(position);
    }

    @NonNull
    @Override
    public QieHuanPinPaiViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new QieHuanPinPaiViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_qiehuanpinpai, parent, false));
    }
}
