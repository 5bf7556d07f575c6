/*
 * Shows one campus entry in a list row: the matching binder fills the campus text view, the row
 * layout is looked up directly by id, and load writes the department name.
 */
package com.solrolor.hopeartsschool.ui.homedata.adapter.holder;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.data.model.response.GetEmpDataAuthCampusResponse;
import com.solrolor.www.lib.widget.base.BaseViewHolder;

public class DailyCampusViewHolder extends BaseViewHolder<GetEmpDataAuthCampusResponse.ResultBean.Campus> {
    @Bind(R.id.tvCampus)
    TextView tvCampus;
    public LinearLayout itemLayout;

    public DailyCampusViewHolder(View itemView) {
        super(itemView);
        itemLayout = (LinearLayout) itemView.findViewById(R.id.item_layout);
    }

    /**
     * tvCampus must be bound first; if it is unbound it is null and setText throws a
     * NullPointerException.
     */
    @Override
    public void load(Context context) {
        tvCampus.setText(model.department_name);
    }
}
