/*
 * Lets the user pick a start and end date-time for a make-up lesson plus a remark, and returns
 * them to the launching activity. onViewCreated seeds the start with now and the end with one hour
 * later, shows each as a date with weekday and a time, and builds one shared TimePickerView.
 * Tapping either time row records that row in timeLayout before showing the picker, and the
 * picker's callback uses timeLayout to decide which side to update after checking the new value
 * against the other side. Confirm requires both dates to be the same day, then sends start_date,
 * start_time, end_time and remark back through setResult.
 */
package com.solrolor.hopeartsschool.ui.homepage.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.ui.base.BaseActivity;
import com.solrolor.hopeartsschool.ui.homepage.presenter.MakeUpLessonDialogPresenter;
import com.solrolor.hopeartsschool.ui.homepage.view.MakeUpLessonDialogView;
import com.solrolor.hopeartsschool.utils.Constants;
import com.solrolor.hopeartsschool.utils.DateUtil;
import com.solrolor.hopeartsschool.widget.pickerview.TimePickerView;
import com.solrolor.www.lib.tools.TipToast;
import com.solrolor.www.lib.tools.launcher.LauncherManager;

import java.util.Calendar;
import java.util.Date;

public class MakeUpLessonDialogActivityActivity extends BaseActivity<MakeUpLessonDialogView, MakeUpLessonDialogPresenter> implements MakeUpLessonDialogView {


    @Bind(R.id.tv_start_date)
    TextView tvStartDate;
    @Bind(R.id.tv_start_time)
    TextView tvStartTime;
    @Bind(R.id.ll_start_time)
    LinearLayout llStartTime;
    @Bind(R.id.tv_end_date)
    TextView tvEndDate;
    @Bind(R.id.tv_end_time)
    TextView tvEndTime;
    @Bind(R.id.ll_end_time)
    LinearLayout llEndTime;
    @Bind(R.id.et_remark)
    EditText etRemark;
    @Bind(R.id.tv_cancel)
    TextView tvCancel;
    @Bind(R.id.tv_confirm)
    TextView tvConfirm;


    /**
     * The row last tapped; the picker callback compares it with llStartTime and llEndTime to know
     * which side the chosen date belongs to, and changes nothing while it is still null.
     */
    private LinearLayout timeLayout;
    private TimePickerView pvTime;

    /**
     * Kept as yyyy-MM-dd HH:mm strings because compareTime orders them by plain string comparison,
     * which matches time order only for this zero-padded fixed-width format.
     */
    private String startDateAndTime;
    private String startDate;
    private String startTime;

    private String endDateAndTime;
    private String endDate;
    private String endTime;

    /**
     * The context must be an Activity because of the casts; the result comes back to it under
     * Constants.RequestCode.MAKE_UP_LESSON.
     */
    public static void startFrom(Context context) {
        LauncherManager.getLauncher().launchForResult((Activity) context, MakeUpLessonDialogActivityActivity.class, Constants.RequestCode.MAKE_UP_LESSON);
        ((Activity) context).overridePendingTransition(-1, -1);
    }

    @Override
    protected MakeUpLessonDialogPresenter createPresenterInstance() {
        return new MakeUpLessonDialogPresenter();
    }


    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        startDateAndTime = DateUtil.getCurrentDate("yyyy-MM-dd HH:mm");
        startDate = DateUtil.getCurrentDate("yyyy-MM-dd");
        startTime = DateUtil.getCurrentDate("HH:mm");
        // The start label takes today's weekday directly, while the end label derives its weekday
        // from endDate; that matters at 23:30, where the end becomes 00:30 of the next day and
        // confirm will refuse the pair until one side is changed.
        tvStartDate.setText(startDate + " " + DateUtil.getTodayWeekNumber(DateUtil.Week.ZHOU));
        tvStartTime.setText(startTime);


        endDateAndTime = DateUtil.getCurrentDateAfterOneHour("yyyy-MM-dd HH:mm");
        endDate = DateUtil.getCurrentDateAfterOneHour("yyyy-MM-dd");
        endTime = DateUtil.getCurrentDateAfterOneHour("HH:mm");
        tvEndDate.setText(endDate + " " + DateUtil.getWeekNumber(endDate, "yyyy-MM-dd"));
        tvEndTime.setText(endTime);


        // One picker serves both rows; it always opens at now plus one hour, not at the tapped
        // row's current value.
        pvTime = new TimePickerView(visitActivity(), TimePickerView.Type.YEAR_MONTH_DAY_HOURS_MINS);
        pvTime.setTime(DateUtil.getDateByOffset(new Date(), Calendar.HOUR_OF_DAY, 1));
        pvTime.setCyclic(false);
        pvTime.setCancelable(true);

        //时间选择后回调
        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // Any pick below DateUtil.getFirstTimeOfDay() only shows a toast and leaves both
                // sides unchanged.
                if (date.getTime() < DateUtil.getFirstTimeOfDay()) {
                    TipToast.shortTip("选择日期不能早于当天");
                } else {
                    // View equality here is identity, so this matches only the row stored by
                    // onViewClicked before the picker opened.
                    if (llStartTime.equals(timeLayout)) {
                        // compareTime returns true when its first argument is not earlier than its
                        // second, so a new start equal to or after the current end is refused;
                        // with the end at 10:00, a start of 10:00 is rejected and 09:59 is
                        // accepted.
                        if (compareTime(DateUtil.getStringByFormat(date, "yyyy-MM-dd HH:mm"), endDateAndTime)) {
                            TipToast.shortTip("结束时间不能早于起始时间");
                        } else {
                            // The combined string, the date and the time are updated together so
                            // later compareTime calls and the confirm check see one consistent
                            // start.
                            startDateAndTime = DateUtil.getStringByFormat(date, "yyyy-MM-dd HH:mm");
                            startDate = DateUtil.getStringByFormat(date, "yyyy-MM-dd");
                            tvStartDate.setText(startDate + " " + DateUtil.getWeekNumber(startDateAndTime, "yyyy-MM-dd HH:mm"));

                            startTime = DateUtil.getStringByFormat(date, "HH:mm");
                            tvStartTime.setText(startTime);
                        }
                    } else if (llEndTime.equals(timeLayout)) {
                        // Same rule from the other side: the current start must be strictly
                        // earlier than the new end.
                        if (compareTime(startDateAndTime, DateUtil.getStringByFormat(date, "yyyy-MM-dd HH:mm"))) {
                            TipToast.shortTip("结束时间不能早于起始时间");
                        } else {
                            endDateAndTime = DateUtil.getStringByFormat(date, "yyyy-MM-dd HH:mm");
                            endDate = DateUtil.getStringByFormat(date, "yyyy-MM-dd");
                            tvEndDate.setText(endDate + " " + DateUtil.getWeekNumber(endDateAndTime, "yyyy-MM-dd HH:mm"));

                            endTime = DateUtil.getStringByFormat(date, "HH:mm");
                            tvEndTime.setText(endTime);

                        }
                    }
                }
            }

        });
    }


    /**
     * The binder passes the clicked view to this method, so each case is chosen by the view's id.
     */
    @OnClick({R.id.ll_start_time, R.id.ll_end_time, R.id.tv_cancel, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_start_time:
                // The cast holds because both row ids are bound as LinearLayout fields; the picker
                // callback later reads this value to pick the side.
                timeLayout = (LinearLayout) view;
                pvTime.show();
                break;
            case R.id.ll_end_time:
                timeLayout = (LinearLayout) view;
                pvTime.show();
                break;

            case R.id.tv_cancel:
                finish();
                overridePendingTransition(-1, -1);
                break;
            case R.id.tv_confirm:
                // Only the yyyy-MM-dd parts are compared, because the picker callback has already
                // ordered the times; a start of 09:00 and an end of 10:00 on different days is
                // refused here.
                if (TextUtils.isEmpty(startDate) || !startDate.equals(endDate)) {
                    showToastMsg("开始时间与结束时间必须是同一天");
                } else {
                    Intent intent = new Intent();
                    // No end date is sent, since reaching this branch means it equals start_date.
                    intent.putExtra("start_date", startDate);
                    intent.putExtra("start_time", startTime);
                    intent.putExtra("end_time", endTime);
                    intent.putExtra("remark", etRemark.getText().toString());
                    // The result code is the request constant MAKE_UP_LESSON rather than
                    // RESULT_OK, so the caller has to check for that value.
                    setResult(Constants.RequestCode.MAKE_UP_LESSON, intent);
                    finish();
                    overridePendingTransition(-1, -1);
                }
                break;
        }
    }

    /**
     * Returns false if either string is null, otherwise true when startTime sorts at or after
     * endTime; for example, a value ending 10:05 against one ending 09:30 on the same day gives a
     * positive compareTo and so true.
     */
    private boolean compareTime(String startTime, String endTime) {
        if (startTime != null && endTime != null) {
            int result = startTime.compareTo(endTime);
            if (result >= 0)
                return true;
            else
                return false;
        }
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_make_up_lesson_dialog_activity;
    }
}
