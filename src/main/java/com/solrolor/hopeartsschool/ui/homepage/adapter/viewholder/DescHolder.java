/*
 * Holds two ImageViews that are looked up once by id when the holder is created, so later code
 * reads the fields instead of searching the item view again.
 */
package com.solrolor.hopeartsschool.ui.homepage.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.solrolor.hopeartsschool.R;

public class DescHolder extends RecyclerView.ViewHolder {

    public DescHolder(View itemView) {
        super(itemView);
        initView();
    }

    private void initView() {
        iv_art = (ImageView) itemView.findViewById(R.id.iv_art);
        ivCheck = (ImageView) itemView.findViewById(R.id.ivCheck);
    }

    public  ImageView iv_art;
    public  ImageView ivCheck;
}
