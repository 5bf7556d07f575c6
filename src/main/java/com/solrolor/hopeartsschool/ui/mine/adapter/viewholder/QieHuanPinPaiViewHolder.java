/*
 * Draws one Brand row: the brand name as text, and a selected or unselected icon chosen by the
 * Brand's select flag.
 */
package com.solrolor.hopeartsschool.ui.mine.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.dao.Brand;
import com.solrolor.www.lib.widget.base.BaseViewHolder;

public class QieHuanPinPaiViewHolder extends BaseViewHolder<Brand> {
    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.selector)
    ImageView selector;

    public QieHuanPinPaiViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void load(Context context) {
        name.setText(model.getName());
        // model is cast to Brand to read its select field. True shows ic_select_all and false
        // shows ic_unselect_all, so changing select and rebinding changes only the icon.
        if (((Brand) model).select){
            selector.setImageResource(R.mipmap.ic_select_all);
        }else {
            selector.setImageResource(R.mipmap.ic_unselect_all);
        }

    }
}
