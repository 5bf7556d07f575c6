/*
 * Shows grade filter choices as list rows. Each row has the grade name and an image that reflects
 * whether the grade is checked. onCreate inflates the shared filter row layout. onBind reads the
 * name and the check flag from each GradeBean. The ViewHolder gets its views through ButterKnife
 * annotations.
 */
package com.solrolor.hopeartsschool.ui.homepage.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.coding.qzy.baselibrary.widget.adapter.BaseRecyclerAdapter;
import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.data.model.response.ClassFilterResponse;

public class GradeFilterAdapter
        extends BaseRecyclerAdapter<ClassFilterResponse.ResultBean.GradeBean>
{
    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View view =
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter_condtion, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int RealPosition, final ClassFilterResponse.ResultBean.GradeBean data) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tvValue.setText(data.getName());

        // Each branch loads an icon, so a recycled holder always shows the state of its new item
        // rather than an icon left from the previous one. A checked grade gets the select-all icon
        // and an unchecked one gets the unselect icon.
        if (data.isCheck()){
            Glide.with(viewHolder.itemView.getContext())
                    .load(R.mipmap.ic_select_all)
                    .into(viewHolder.checkBox);
        } else {
            Glide.with(viewHolder.itemView.getContext())
                    .load(R.mipmap.ic_unselect_all)
                    .into(viewHolder.checkBox);
        }
    }
    class ViewHolder extends Holder {
        @Bind(R.id.tvValue)
        TextView tvValue;
        @Bind(R.id.checkBox)
        ImageView checkBox;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
