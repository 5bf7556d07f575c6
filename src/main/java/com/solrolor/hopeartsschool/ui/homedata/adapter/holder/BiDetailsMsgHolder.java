/*
 * Holds the campus and content text views of one list row, looked up once by id when the holder is
 * built so an adapter can fill them.
 */
package com.solrolor.hopeartsschool.ui.homedata.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.solrolor.hopeartsschool.R;

public class BiDetailsMsgHolder extends RecyclerView.ViewHolder {
    public TextView tvContext, tvCampus;
    public BiDetailsMsgHolder(View itemView) {
        super(itemView);
        initView();
    }
    private void initView() {
        tvCampus = (TextView) itemView.findViewById(R.id.tvCampus);
        tvContext= (TextView) itemView.findViewById(R.id.tvContext);
    }
}
