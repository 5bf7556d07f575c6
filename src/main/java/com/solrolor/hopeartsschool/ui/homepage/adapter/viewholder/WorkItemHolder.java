/*
 * Holds six text views of a work item row in public fields, found once in the constructor through
 * findViewById, so an adapter can set them without repeated lookups.
 */
package com.solrolor.hopeartsschool.ui.homepage.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.solrolor.hopeartsschool.R;

public class WorkItemHolder extends RecyclerView.ViewHolder{
    public TextView newWork;
    public TextView class_name;
    public TextView orderCount;
    public TextView tijiao_num;
    public TextView pigai_num;
    public TextView workTime;

    public WorkItemHolder(View itemView) {
        super(itemView);
        initView();
    }

    /**
     * Each cast assumes a TextView; an id missing from itemView leaves its field null instead of
     * failing here.
     */
    private void initView() {
        newWork= (TextView) itemView.findViewById(R.id.newWork);
        class_name= (TextView) itemView.findViewById(R.id.class_name);
        orderCount= (TextView) itemView.findViewById(R.id.orderCount);
        tijiao_num= (TextView) itemView.findViewById(R.id.tijiao_num);
        pigai_num= (TextView) itemView.findViewById(R.id.pigai_num);
        workTime= (TextView) itemView.findViewById(R.id.workTime);

    }

}
