/*
 * Shows an employee's timetable: a calendar on top and a list of lessons below, loaded through
 * AttendancePresenter for the logged-in user's employee id. onViewCreated wires every view, starts
 * the first presenter requests, and turns date taps, month changes, refreshes and the sync button
 * into further presenter calls. The presenter answers through the AttendanceView callbacks, which
 * keep the last loaded lessons and campus id in fields for syncing and item launches. The launch
 * type extra decides what tapping a lesson does: open attendance for it, check a class switch, or
 * check and hand the lesson back to the caller.
 */
package com.solrolor.hopeartsschool.ui.homepage.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.nineoldandroids.view.ViewHelper;
import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.app.Configer;
import com.solrolor.hopeartsschool.dao.User;
import com.solrolor.hopeartsschool.data.model.response.GetScheduleResponse;
import com.solrolor.hopeartsschool.ui.base.BaseActivity;
import com.solrolor.hopeartsschool.ui.homepage.adapter.AttendanceAdapter;
import com.solrolor.hopeartsschool.ui.homepage.presenter.AttendancePresenter;
import com.solrolor.hopeartsschool.ui.homepage.view.AttendanceView;
import com.solrolor.hopeartsschool.utils.Constants;
import com.solrolor.hopeartsschool.utils.DateUtil;
import com.solrolor.hopeartsschool.utils.UserInfoManager;
import com.solrolor.hopeartsschool.widget.calendarview.CalendarContainer;
import com.solrolor.hopeartsschool.widget.calendarview.ScrollableHelper;
import com.solrolor.hopeartsschool.widget.calendarview.ScrollableLayout;
import com.solrolor.hopeartsschool.widget.calendarview.timessquare.CalendarView;
import com.solrolor.hopeartsschool.widget.calendarview.timessquare.MonthCellDescriptor;
import com.solrolor.www.lib.tools.launcher.LauncherManager;
import com.solrolor.www.lib.widget.emptypage.EmptyPageLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * This is attendance的主界面
 */

public class AttendanceActivity extends BaseActivity<AttendanceView, AttendancePresenter> implements AttendanceView, ScrollableHelper.ScrollableContainer, AttendanceAdapter.OnItemViewClickListener {
    private User user;
    public static final String TAG = "AttendanceActivity";

    @Bind(R.id.timeTableCalender)
    LinearLayout timeTableCalender;
    @Bind(R.id.timeTableList)
    RecyclerView timeTableList;
    @Bind(R.id.calendarContainer)
    CalendarContainer calendarContainer;
    @Bind(R.id.scroller)
    ScrollableLayout scroller;
    @Bind(R.id.timeTableDate)
    TextView timeTableDate;
    @Bind(R.id.tv_sync)
    TextView tv_sync;
    @Bind(R.id.noTimeTableTip)
    TextView noTimeTableTip;
    @Bind(R.id.emptyPage)
    EmptyPageLayout emptyPage;
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.left_time)
    ImageView left_time;
    @Bind(R.id.right_time)
    ImageView right_time;
    @Bind(R.id.time)
    TextView time;
    @Bind(R.id.timeTableClassBuKe)
    TextView timeTableClassBuKe;

    private AttendanceAdapter adapter;
    /**
     * Calendar row of the selected date, which scales how far the calendar slides while the list
     * scrolls. It stays 0 until the posted getTodayRow call runs or a date cell is picked.
     */
    private int selectedRow = 0;
    /**
     * Launch type read from the intent, compared against "1", "2" and "3" in itemClick and
     * toSwitchClass.
     */
    private String type;
    /**
     * Lesson from the latest itemClick. toSwitchClass reads it, so it is null until an item has
     * been tapped.
     */
    private GetScheduleResponse.ResultBean.DataBean dataBean;

    private List<CalendarView.TimeTableRole> list = null;

    /**
     * Lessons from the latest refresh. displayEmptyPage sets this back to null, and while it is
     * null or empty the sync button does nothing.
     */
    private List<GetScheduleResponse.ResultBean.DataBean> currentModels;

    /**
     * Campus id from the latest refresh. It is sent with sync and passed to StudentAttendActivity,
     * and it is cleared together with currentModels.
     */
    private String campus_id;

    /**
     * Launches this screen for a result under the SWITCH_CLASS request code, passing type in the
     * bundle that onViewCreated reads back. context must be an Activity, otherwise the cast fails.
     */
    public static void startFrom(Context context, String type) {

        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        LauncherManager.getLauncher().launchForResult((Activity) context, AttendanceActivity.class, bundle, Constants.RequestCode.SWITCH_CLASS);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_attendance;
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        user = UserInfoManager.getUser();
        type = getIntent().getExtras().getString("type");

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBack(view);
            }
        });

        // Both requests use the logged-in user's employee id, and the first timetable load is for
        // today's date.
        _presenter.getTimeDate(user.getEmployee_id());
        _presenter.getTimeTable(new Date(),user.getEmployee_id());

        // One shared params object with width 0 and weight 1 makes the seven labels (i from 0 to 6
        // inclusive) split the header width equally.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
        for (int i = 0; i <= 6; i++) {
            TextView textView = new TextView(this);
            textView.setText(DateUtil.getWeekNumber(DateUtil.Week.NULL, i));
            textView.setTextColor(ContextCompat.getColor(visitActivity(), R.color.white));
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(14);
            textView.setLayoutParams(params);
            timeTableCalender.addView(textView);
        }
        Calendar calendar = Calendar.getInstance();
        // Shows today in the date label and the month title before any calendar selection.
        setTime(calendar.getTime());
        time.setText(DateUtil.getStringByFormat(calendar.getTime(), "yyyy年MM月"));

        adapter = new AttendanceAdapter(visitActivity(),this);
        timeTableList.setLayoutManager(new LinearLayoutManager(visitActivity()));
        timeTableList.setHasFixedSize(true);
        timeTableList.setAdapter(adapter);
        // The screen starts in the empty-data state until lessons arrive.
        setEmpty(true);

        //滚动控制
        scroller.setOnScrollListener((currentY, maxY) -> {
            // The calendar moves by a fraction of the scroll offset that shrinks as the selected
            // row goes down. With selectedRow 2 the factor is 0.2 * 3 = 0.6, so currentY 100 gives
            // 60; with row 5 the factor is 0 and the calendar stays put.
            int translationY = (int) (currentY * (float) (0.2 * (5 - selectedRow)));
            ViewHelper.setTranslationY(calendarContainer, translationY);
            Log.i(TAG, String.format("currentY:%s,maxY/5:%s,translateY:%s", currentY, maxY / 5, translationY));
        });
        // Registers this activity as the scrollable container, so the helper is given
        // timeTableList through getScrollableView.
        scroller.getHelper().setCurrentScrollableContainer(this);

        calendarContainer.setDateSelectedDelegate((view, dateTime) -> {
            // Clears the shared static isFirst flag on CalendarView whenever a date is selected.
            CalendarView.isFirst = false;
            Log.i(TAG, new SimpleDateFormat("yyyy年MM月dd日").format(dateTime));

            // Only cells tagged with a MonthCellDescriptor update selectedRow. For any other view
            // the previous row is kept for the scroll offset.
            if (view.getTag() instanceof MonthCellDescriptor) {
                MonthCellDescriptor cellDescriptor = (MonthCellDescriptor) view.getTag();
                selectedRow = cellDescriptor.getRow();
                Log.i(TAG, cellDescriptor.toString());
            }
            setTime(dateTime);
            _presenter.getTimeTable(dateTime,user.getEmployee_id());
        });

        // When the displayed month changes, the presenter works out that month's marked dates.
        calendarContainer.setMonthSelectedDelegate(dataTime -> {
            Log.i(TAG, (new SimpleDateFormat("yyyy年MM月").format(dataTime)));
            _presenter.generateMonthMarkedDate(dataTime);
        });

        calendarContainer.setOnPageChangeListener(new CalendarContainer.PageChangeListener() {
            @Override
            public void onDisplayInfo(String text) {
                time.setText(text);
            }
        });

        // Runs later from the view's UI message queue, after this setup method has returned. Until
        // then selectedRow keeps its earlier value.
        calendarContainer.post(() -> {
            selectedRow = calendarContainer.getTodayRow();
        });

        // Retries with the time the presenter reports, so a refresh reloads the last requested day
        // rather than today.
        emptyPage.setOnRefreshDelegate(() -> _presenter.getTimeTable(_presenter.getTime(),
                user.getEmployee_id()));

        left_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calendarContainer.prevPage();
            }
        });

        right_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calendarContainer.nextPage();
            }
        });

        //同步可上课程到本地
        tv_sync.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // There is nothing to sync until refresh has supplied lessons.
                if(currentModels == null || currentModels.isEmpty()){
                    return;
                }
                _presenter.syncAttendance(user.getEmployee_id(),currentModels,campus_id);
            }
        });

        timeTableClassBuKe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

    }

    @Override
    protected AttendancePresenter createPresenterInstance() {
        return new AttendancePresenter();
    }


    private void setTime(Date date) {
        // Appends a full-width comma to the formatted date before inserting it into the
        // time_table_date string resource.
        String format = getString(R.string.time_table_date, DateUtil.getTimeShowString(date) + "，");
        timeTableDate.setText(format);
    }

    @Override
    public void refresh(List<GetScheduleResponse.ResultBean.DataBean> dataBeen,String cid) {
        // Both values are kept for the sync button and for the StudentAttendActivity launch in
        // itemClick.
        campus_id = cid;
        currentModels = dataBeen;
        timeTableList.setVisibility(View.VISIBLE);
        adapter.refresh(dataBeen);
    }

    @Override
    public void setDate(List<Date> timesInMonth) {

    }

    @Override
    public void setEmpty(boolean isEmpty) {
        if (isEmpty) {
            emptyPage.setEmptyType(Configer.emptyData);
            emptyPage.setVisibility(View.VISIBLE);
        } else {
            emptyPage.setVisibility(View.GONE);
        }
    }

    @Override
    public void syncResult(boolean result) {
        Toast.makeText(visitActivity(),result ? "同步成功" : "同步失败",Toast.LENGTH_SHORT).show();
    }

    @Override
    public void displayEmptyPage(EmptyPageLayout.Builder.Empty empty) {
        // The empty page is shown for any value. Only the network-error case hides the list, and
        // only the empty-data case switches the page to Configer.emptyData through setEmpty.
        emptyPage.setVisibility(View.VISIBLE);
        if (empty == EmptyPageLayout.libNetworkError) {
            emptyPage.setEmptyType(empty);
            timeTableList.setVisibility(View.GONE);
        } else if (empty == EmptyPageLayout.libEmptyData) {
            setEmpty(true);
        }
        // Dropping the stored lessons and campus id disables syncing until the next refresh. The
        // adapter is emptied so rows from the previous load do not stay on screen.
        currentModels = null;
        campus_id = null;
        if (adapter!=null) {
            adapter.clean();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void clearMarkedTimeTable() {
        calendarContainer.clearMarked();
    }

    @Override
    public void displayCalendarTimeTableMarks(Date dateTime, ArrayList<Calendar> restDate) {
        calendarContainer.markDatesOfMonth(dateTime, restDate, list);
    }

    @Override
    public void toSwitchClass() {

        // Type "2" opens the switch screen for the stored lesson, and type "3" returns the lesson
        // to the caller instead. Any other type does nothing here.
        if ("2".equals(type)) {
            SwitchClassActivity.startFrom(visitActivity(), dataBean.lessons_id);
        } else if ("3".equals(type)) {
            StringBuilder sb = new StringBuilder();
            // Builds the caller-facing label from date, goods name, lesson number and open time,
            // separated by single spaces. For example, the values a, b, c and d give "a b c d".
            sb.append(dataBean.class_date).append(" ").append(dataBean.goods_name).append(" ").append(dataBean.lesson_num)
                    .append(" ").append(dataBean.open_time);

            Intent intent1 = new Intent();
            intent1.putExtra("lesson_id", dataBean.lessons_id);
            intent1.putExtra("date", sb.toString());
            // The result code is Constants.RequestCode.SWITCH_CLASS, the same constant startFrom
            // uses as its request code, not RESULT_OK.
            setResult(Constants.RequestCode.SWITCH_CLASS, intent1);
            finish();
        }
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public View getScrollableView() {
        // The lesson list is the inner scrolling view registered with the scroller's helper in
        // onViewCreated.
        return timeTableList;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the student attendance screen reloads the timetable for
        // the presenter's current time. All other results are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case Constants.RequestCode.STUDENT_ATTEND:
                    _presenter.getTimeTable(_presenter.getTime(),user.getEmployee_id());
                    break;

            }

        }
    }

    @Override
    public void itemClick(GetScheduleResponse.ResultBean.DataBean dataBean) {
        // Stored before any check, so toSwitchClass can read it even when the not-started check
        // below returns early.
        this.dataBean = dataBean;
        // Lessons with is_usable "2" are blocked only when type is neither "2" nor "3". For
        // example, type "1" shows the not-started toast and stops here, while types "2" and "3"
        // still go on to the switch check.
        if("2".equals(dataBean.is_usable) && !"2".equals(type) && !"3".equals(type)){
            showToastMsg("您的课程暂时未开始,请耐心等待");
            return;
        }
        // Type "1" opens attendance for the lesson, using the campus id from the last refresh.
        // Type "2" asks the presenter whether switching is allowed with flag "1", and type "3"
        // asks with null.
        if ("1".equals(type)) {
            StudentAttendActivity.startFrom(visitActivity(), dataBean.goods_name, dataBean.lessons_id, dataBean.class_date, dataBean.lesson_num,campus_id);
        } else if ("2".equals(type)) {
            _presenter.isCanSwitch(dataBean.lessons_id, "1");
        } else if ("3".equals(type)) {
            _presenter.isCanSwitch(dataBean.lessons_id, null);
        }
    }
}
