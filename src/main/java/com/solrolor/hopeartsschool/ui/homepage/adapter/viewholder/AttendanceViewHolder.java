/*
 * Fills one schedule row from a GetScheduleResponse DataBean: course name, address, opening time,
 * class date, lesson number, attendance status and three counts formatted through string
 * resources. The TextView fields must be set by the matching view binder before load runs, and
 * load reads the holder's model, so model must be set as well.
 */
package com.solrolor.hopeartsschool.ui.homepage.adapter.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.data.model.response.GetScheduleResponse;
import com.solrolor.www.lib.widget.base.BaseViewHolder;

public class AttendanceViewHolder extends BaseViewHolder<GetScheduleResponse.ResultBean.DataBean> {
    @Bind(R.id.timeTableTitle)
    TextView timeTableTitle;
    @Bind(R.id.timeTableClass)
    TextView timeTableClass;
    @Bind(R.id.timeTableTime)
    TextView timeTableTime;
    @Bind(R.id.timeTableKeMu)
    TextView timeTableKeMu;
    @Bind(R.id.timeTableJie)
    TextView timeTableJie;
    @Bind(R.id.timeTableGoumaiTime)
    TextView timeTableGoumaiTime;
    @Bind(R.id.kaoqing)
    TextView kaoqing;
    @Bind(R.id.timeTableRenshu)
    TextView timeTableRenshu;
    @Bind(R.id.timeTableTeacher)
    TextView timeTableTeacher;
    @Bind(R.id.timeTableweikaoqin)
    TextView timeTableweikaoqin;

    public AttendanceViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void load(Context context) {
        timeTableTitle.setText(model.goods_name);
        timeTableClass.setText(model.address);
        timeTableTime.setText(model.open_time);
        // The time_table_time format takes class_date as its single argument, and the three count
        // strings at the end work the same way with one model value each.
        timeTableGoumaiTime.setText(context.getString(R.string.time_table_time, model.class_date));
        // A null or empty lesson_num hides the badge. Otherwise the badge gets its background and
        // text and is made visible again, so a badge hidden by an earlier load reappears.
        if (TextUtils.isEmpty(model.lesson_num)) {
            timeTableJie.setVisibility(View.GONE);
        } else {
            timeTableJie.setBackgroundResource(R.mipmap.time_table_class);
            timeTableJie.setText(model.lesson_num);
            timeTableJie.setVisibility(View.VISIBLE);
        }
        // statusX must hold a decimal integer, since Integer.valueOf throws on null or non-numeric
        // text. Statuses 0 to 3 show a label, and 1 and 3 share the same text. Only 2 marks the
        // label selected, and any other value hides it, so 5, for example, gives GONE.
        int kaoQin = Integer.valueOf(model.statusX);
        if (kaoQin == 0) {
            kaoqing.setText("未开始");
            kaoqing.setVisibility(View.VISIBLE);
            kaoqing.setSelected(false);
        } else if (kaoQin == 1) {
            kaoqing.setText("待考勤");
            kaoqing.setVisibility(View.VISIBLE);
            kaoqing.setSelected(false);
        } else if (kaoQin == 2) {
            kaoqing.setText("已考勤");
            kaoqing.setVisibility(View.VISIBLE);
            kaoqing.setSelected(true);
        } else if (kaoQin == 3) {
            kaoqing.setText("待考勤");
            kaoqing.setVisibility(View.VISIBLE);
            kaoqing.setSelected(false);
        } else {
            kaoqing.setVisibility(View.GONE);
        }

        timeTableweikaoqin.setText(context.getString(R.string.wei_kao_qin_ren_shu, model.absent_num));
        timeTableRenshu.setText(context.getString(R.string.chu_qin_ren_shu, model.student_num));
        timeTableTeacher.setText(context.getString(R.string.zhu_jiang_lao_shi, model.teacher_name));
    }
}
