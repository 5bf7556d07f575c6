/*
 * Holds the views of a work header row as public fields that an adapter can fill; the constructor
 * looks them up once with findViewById instead of ButterKnife.
 */
package com.solrolor.hopeartsschool.ui.homepage.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrolor.hopeartsschool.R;

public class WorkHeaderHolder extends RecyclerView.ViewHolder{
    public ImageView courseAvatar;
    public TextView class_name;
    public TextView workCount;
    public TextView buZhiCount;
    public TextView weiBuZhiCount;

    public WorkHeaderHolder(View itemView) {
        super(itemView);
        initView();
    }

    /**
     * findViewById returns null for an id absent from itemView, leaving that field null, while a
     * view of another class makes the cast throw.
     */
    private void initView() {
        courseAvatar= (ImageView) itemView.findViewById(R.id.courseAvatar);
        class_name= (TextView) itemView.findViewById(R.id.class_name);
        workCount= (TextView) itemView.findViewById(R.id.workCount);
        buZhiCount= (TextView) itemView.findViewById(R.id.buZhiCount);
        weiBuZhiCount= (TextView) itemView.findViewById(R.id.weiBuZhiCount);

    }

}
