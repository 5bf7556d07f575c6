/*
 * Runs a dialog-style screen where the user picks a start day and an end day, then confirms them.
 * Both date fields open one shared year-month-day picker, and the field `time` records which one
 * opened it, so the single select callback knows whether to update start or end. Each pick is
 * checked against the other bound before it is stored, so a stored start never sorts after a
 * stored end. Confirming needs both days, then posts them on RxBus and returns them to the caller
 * as result extras.
 */
package com.solrolor.hopeartsschool.ui.homepage.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.event.SelectDateEvent;
import com.solrolor.hopeartsschool.ui.base.BaseActivity;
import com.solrolor.hopeartsschool.ui.homepage.presenter.DateSelectDialogPresenter;
import com.solrolor.hopeartsschool.ui.homepage.view.DateSelectDialogView;
import com.solrolor.hopeartsschool.utils.DateUtil;
import com.solrolor.hopeartsschool.widget.pickerview.TimePickerView;
import com.solrolor.www.lib.tools.launcher.LauncherManager;
import com.solrolor.www.lib.tools.rx.RxBus;

import java.util.Calendar;
import java.util.Date;

public class DateSelectDialogActivity extends BaseActivity<DateSelectDialogView, DateSelectDialogPresenter> implements DateSelectDialogView, View.OnClickListener {

    @Bind(R.id.title1)
    TextView title1;
    @Bind(R.id.time1)
    TextView time1;
    @Bind(R.id.title2)
    TextView title2;
    @Bind(R.id.time2)
    TextView time2;
    @Bind(R.id.cancel)
    TextView cancel;
    @Bind(R.id.sure)
    TextView sure;

    /**
     * Extra keys under which success returns the chosen days, both as yyyy-MM-dd strings.
     */
    public static final String START = "start";

    public static final String END = "end";

    private TimePickerView pvTime;

    /**
     * Target of the current picker session, set by whichever date field was tapped, and null until
     * the first tap.
     */
    private TextView time;


    /**
     * Chosen bounds as yyyy-MM-dd strings, null until picked; sure refuses to finish while either
     * is null.
     */
    private String start;

    private String end;

    /**
     * context must be an Activity, because it is cast for both the launch and the transition; code
     * is passed on as the request code of launchForResult.
     */
    public static void startFrom(Context context, int code) {
        LauncherManager.getLauncher().launchForResult((Activity) context, DateSelectDialogActivity.class, code);
        ((Activity) context).overridePendingTransition(-1, -1);
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        cancel.setOnClickListener(this);
        sure.setOnClickListener(this);
        initTian();
    }

    @Override
    public void onBack(View view) {

    }


    /**
     * Clears all state first, then sets up the picker; the two date fields share pvTime and differ
     * only in which TextView they store in time before showing it.
     */
    private void initTian() {
        initBase();
        pvTime = new TimePickerView(visitActivity(), TimePickerView.Type.YEAR_MONTH_DAY);
        pvTime.setTime(DateUtil.getDateByOffset(new Date(), Calendar.HOUR_OF_DAY, 1));
        pvTime.setCyclic(false);
        pvTime.setCancelable(true);
        time1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                time = (TextView) v;
                pvTime.show();
            }
        });
        time2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                time = (TextView) v;
                pvTime.show();
            }
        });
        //时间选择后回调
        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // Days later than DateUtil.getFirstTimeOfDay() are rejected with a toast, and
                // nothing is stored or shown.
                if (date.getTime() > DateUtil.getFirstTimeOfDay()) {
                    showToastMsg("选择日期不能迟于当前时间");
                } else {
                    // View equality is identity here, so this tells which field opened the picker.
                    // A new start is refused if it sorts after the current end, and a new end is
                    // refused if the current start sorts after it; with the other bound still
                    // unset, the check passes.
                    if (time1.equals(time)) {
                        if (panduan(DateUtil.getStringByFormat(date, "yyyy-MM-dd"), end)) {
                            showToastMsg("结束时间不能早于起始时间");
                            return;
                        }
                        start = DateUtil.getStringByFormat(date, "yyyy-MM-dd");
                    } else if (time2.equals(time)) {
                        if(panduan(start, DateUtil.getStringByFormat(date, "yyyy-MM-dd"))){
                            showToastMsg("结束时间不能早于起始时间");
                            return;
                        }
                        end = DateUtil.getStringByFormat(date, "yyyy-MM-dd");
                    }
                    time.setText(DateUtil.getStringByFormat(date, "yyyy-MM-dd"));
                }
            }
        });
    }

    private void initBase() {
        time = null;
        start = null;
        end = null;
        time1.setText("");
        time2.setText("");
    }

    /**
     * Returns true only when both dates are set and start > end. Plain string comparison works
     * because "yyyy-MM-dd" has fixed-width, zero-padded fields, so string order is date order.
     * Equal dates are valid, so a range can be one day.
     */
    private boolean panduan(String start, String end) {
        if (start != null) {
            if (end != null) {
                if (start.compareTo(end) > 0) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_date_select_dialog;
    }

    @Override
    protected DateSelectDialogPresenter createPresenterInstance() {
        return new DateSelectDialogPresenter();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                finish();
                overridePendingTransition(-1, -1);
                break;
            case R.id.sure:
                // start is checked before end, so with neither day chosen only the start prompt
                // shows.
                if (start == null) {
                    showToastMsg("请选择起始时间");
                } else if (end == null) {
                    showToastMsg("请选择结束时间");
                } else {
                    success();
                }
                break;
        }
    }

    /**
     * Delivers the range twice, as a SelectDateEvent on RxBus and as a RESULT_OK intent; setResult
     * must come before finish for the caller to receive the extras.
     */
    public void success() {
        RxBus.post(new SelectDateEvent(start,end));
        Intent intent = new Intent();
        intent.putExtra(START, start);
        intent.putExtra(END, end);
        setResult(Activity.RESULT_OK, intent);
        finish();
        overridePendingTransition(-1, -1);
    }

    /**
     * Does not call super, so the back key leaves this screen open, and only cancel or a confirmed
     * range closes it.
     */
    @Override
    public void onBackPressed() {

    }
}
