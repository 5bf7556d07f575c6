/*
 * Holds the three text views of a section header, so the adapter binds a header by setting their
 * text alone.
 */
package com.solrolor.hopeartsschool.ui.homedata.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.solrolor.hopeartsschool.R;

/**
 * Section header of BiDetailsAdapter: the section's name, its sum and the expand/collapse switch.
 */
public class BiDetailsHeadHolder extends RecyclerView.ViewHolder {
    public TextView titleView, tvMsg, openView;

    public BiDetailsHeadHolder(View itemView) {
        super(itemView);
        // The lookups happen once, when the holder is built, so rebinding a recycled header never
        // searches the view tree again.
        initView();
    }

    private void initView() {
        // These casts rely on each id being a TextView in the header layout. If one is absent,
        // findViewById returns null and setting text on it later fails.
        titleView = (TextView) itemView.findViewById(R.id.titleView);
        tvMsg = (TextView) itemView.findViewById(R.id.tvMsg);
        openView = (TextView) itemView.findViewById(R.id.openView);
    }
}
