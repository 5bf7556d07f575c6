/*
 * Fills one class-switch record row. load writes the record's created value, the origin and target
 * class names and lessons, and a student label into the bound views. It also uses two string flags
 * to decide which of two cancel views shows, if either does.
 */
package com.solrolor.hopeartsschool.ui.homepage.adapter.viewholder;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.data.model.response.CourseRecordResponse;
import com.solrolor.www.lib.widget.base.BaseViewHolder;

public class ClassSwitchViewHolder extends BaseViewHolder<CourseRecordResponse.ResultBean.DataBean> {

    @Bind(R.id.tv_title_date)
    public TextView tvTitleDate;
    @Bind(R.id.tv_date)
    TextView tvDate;
    @Bind(R.id.tv_cancel)
    public TextView tvCancel;
    @Bind(R.id.tv_already_cancel)
    TextView tvAlreadyCancel;
    @Bind(R.id.tv_switch_class_name)
    TextView tvSwitchClassName;
    @Bind(R.id.tv_switch_class_date)
    TextView tvSwitchClassDate;
    @Bind(R.id.tv_target_class_name)
    TextView tvTargetClassName;
    @Bind(R.id.tv_target_class_date)
    TextView tvTargetClassDate;
    @Bind(R.id.tv_switch_student)
    TextView tvSwitchStudent;


    public ClassSwitchViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void load(Context context) {
        tvDate.setText(model.created);
        // Putting the literal first means a null flag does not throw and counts as anything but
        // "1". If is_usable is "1" and cancel is "1", only tvCancel shows. If is_usable is "1" and
        // cancel is anything else, both are hidden. Any other is_usable shows only
        // tvAlreadyCancel.
        if("1".equals(model.is_usable)){
            if("1".equals(model.cancel)){
                tvAlreadyCancel.setVisibility(View.GONE);
                tvCancel.setVisibility(View.VISIBLE);
            }else{
                tvCancel.setVisibility(View.GONE);
                tvAlreadyCancel.setVisibility(View.GONE);
            }
        }else{
            tvCancel.setVisibility(View.GONE);
            tvAlreadyCancel.setVisibility(View.VISIBLE);
        }
        // origin and target must be non-null here, or these reads throw.
        tvSwitchClassName.setText(model.origin.name);
        tvSwitchClassDate.setText(model.origin.lesson);
        tvTargetClassName.setText(model.target.name);
        tvTargetClassDate.setText(model.target.lesson);
        // The student value is placed inside a font tag that sets its colour, after a fixed label,
        // and the result is parsed as HTML before display.
        tvSwitchStudent.setText(Html.fromHtml("调课学员："+"<font color='#333333' size='13'>" + model.student + "</font>"));
    }
}
