/*
 * Renders one filter group from a StudentConditionResponse TimecodeBean: a title plus exactly two
 * options, each colored by its own select flag.
 */
package com.solrolor.hopeartsschool.ui.homepage.adapter.viewholder;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.data.model.response.StudentConditionResponse;
import com.solrolor.www.lib.widget.base.BaseViewHolder;

public class BirthdaySelectViewHolder extends BaseViewHolder<StudentConditionResponse.ResultBean.TimecodeBean> {
    @Bind(R.id.title)
    TextView title;
    /**
     * These are public so code outside the package can reach the two option views.
     */
    @Bind(R.id.select1)
    public TextView select1;
    @Bind(R.id.select2)
    public TextView select2;

    public BirthdaySelectViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void load(Context context) {
        // model.item must hold at least two entries. Only the first two are shown and any further
        // ones are ignored.
        title.setText(model.name);
        select1.setText(model.item.get(0).name);
        select2.setText(model.item.get(1).name);
        // Selected options use theme_color and the others use color_333333. Both branches set a
        // color, so no color from an earlier load remains.
        if (model.item.get(0).select) {
            select1.setTextColor(ContextCompat.getColor(context, R.color.theme_color));
        } else {
            select1.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
        }
        if (model.item.get(1).select) {
            select2.setTextColor(ContextCompat.getColor(context, R.color.theme_color));
        } else {
            select2.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
        }
    }
}
