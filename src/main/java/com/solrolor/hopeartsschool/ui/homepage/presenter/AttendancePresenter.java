/*
 * Drives an attendance calendar screen. It loads one day's schedule and loads every date that has
 * lessons. It groups those date strings by year and month, then turns the grouped dates into
 * calendar marks for whichever month the view shows. getTimeDate fills dateMaps and then calls
 * generateMonthMarkedDate with lastSelectedDate, so marks appear only after that request succeeds;
 * later month changes reuse the cached map without another request. getTimeTable and
 * generateMonthMarkedDate both move lastSelectedDate, which is how a reload stays on the month the
 * user was viewing. It also checks whether a lesson can be rescheduled, posts attendance for a set
 * of lessons, and closes its screen when a class switch event arrives.
 */
package com.solrolor.hopeartsschool.ui.homepage.presenter;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.data.RxNetworkResponseObserver;
import com.solrolor.hopeartsschool.data.model.params.GetScheduleDateParams;
import com.solrolor.hopeartsschool.data.model.params.GetScheduleParams;
import com.solrolor.hopeartsschool.data.model.params.IsCanSwitchParams;
import com.solrolor.hopeartsschool.data.model.params.SyncAttendanceParams;
import com.solrolor.hopeartsschool.data.model.response.GetScheduleDateResponse;
import com.solrolor.hopeartsschool.data.model.response.GetScheduleResponse;
import com.solrolor.hopeartsschool.data.model.response.IsCanSwitchResponse;
import com.solrolor.hopeartsschool.data.model.response.SyncAttendResponse;
import com.solrolor.hopeartsschool.data.source.AttendRepository;
import com.solrolor.hopeartsschool.data.source.ClassswitchRepository;
import com.solrolor.hopeartsschool.event.SwitchClassEvent;
import com.solrolor.hopeartsschool.ui.homepage.view.AttendanceView;
import com.solrolor.hopeartsschool.utils.DateUtil;
import com.solrolor.www.lib.mvp.BaseRxPresenter;
import com.solrolor.www.lib.tools.rx.RxBus;
import com.solrolor.www.lib.widget.emptypage.EmptyPageLayout;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AttendancePresenter extends BaseRxPresenter<AttendanceView> {

    /**
     * Starts at the current time, so a mark pass after getTimeDate with no earlier selection
     * covers the current month; getTimeTable and generateMonthMarkedDate overwrite it.
     */
    private Date lastSelectedDate = new Date(); // 上次选中的时间

    /**
     * Set only by getTimeTable and read through getTime; it stays null until a day has been
     * requested.
     */
    private Date temp;

    /**
     * Shared pattern for splitting a date into year and month keys and for parsing the stored
     * strings back; because "MM" pads to two digits, a month key such as "03" only matches server
     * strings that are padded the same way.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Keys are the raw first and second dash-separated parts of each server string, and each list
     * keeps the full strings in arrival order, duplicates included.
     */
    private Map<String, Map<String, List<String>>> dateMaps = new HashMap<>(); // 年 -> 月 -> 开课日期

    @Override
    protected void registerObservers() {
        super.registerObservers();
        // A class switch event finishes the hosting screen; this subscription is registered
        // through add like every request below.
        add(RxBus.register(SwitchClassEvent.class, new Consumer<SwitchClassEvent>() {
            @Override
            public void accept(SwitchClassEvent switchClassEvent) throws Exception {
                getView().finishActivity();
            }
        }));
    }

    public Date getTime() {
        return temp;
    }

    /**
     * 获取点击日期的时间表
     */
    public void getTimeTable(Date date, String employeeId) {
        // Both fields take the date before the request is sent, so getTime and later month marking
        // see it even if the request fails.
        lastSelectedDate = date;
        temp = date;
        final String dateP = DateUtil.getStringByFormat(date, "yyyy-MM-dd");
        // The third builder argument is passed as an empty string.
        GetScheduleParams params = new GetScheduleParams.Builder().setData(employeeId, dateP, "").build();

        AttendRepository.getInstance().getSchedule(params).subscribe(new RxNetworkResponseObserver<GetScheduleResponse>() {
            @Override
            protected void onResponseSuccess(GetScheduleResponse getScheduleResponse) {
                // The view is refreshed with the list and campus id before the empty state is set,
                // including when the list is null; setEmpty(true) covers both null and zero-size
                // data.
                getView().refresh(getScheduleResponse.result.data, getScheduleResponse.result.campus_id);
                if (getScheduleResponse.result.data != null && getScheduleResponse.result.data.size() > 0) {
                    getView().setEmpty(false);
                } else {
                    getView().setEmpty(true);
                }
            }

            @Override
            protected void onBeforeResponseOperation() {

            }

            @Override
            protected void onResponseStatusFail(String code, String code_msg, String code_user_msg, String msg) {
                // A non-success status shows the empty-data page, while a transport failure also
                // toasts the exception message and shows the network error page.
                getView().displayEmptyPage(EmptyPageLayout.libEmptyData);
            }

            @Override
            public void onResponseFail(Exception e) {
                getView().showToastMsg(e.getMessage());
                getView().displayEmptyPage(EmptyPageLayout.libNetworkError);
            }

            @Override
            public void onSubscribe(Disposable d) {
                add(d);
            }
        });
    }

    /**
     * 获取所有上课日期
     */
    public void getTimeDate(String employeeId) {
        // Marks and the cache are cleared before the request, so dates from an earlier load do not
        // survive; until the request succeeds the calendar stays unmarked.
        getView().clearMarkedTimeTable();
        dateMaps.clear();
        GetScheduleDateParams params = new GetScheduleDateParams.Builder().setData(employeeId, "", "").build();
        AttendRepository.getInstance().getScheduleDate(params).subscribe(new RxNetworkResponseObserver<GetScheduleDateResponse>() {
            @Override
            protected void onResponseSuccess(GetScheduleDateResponse getScheduleDateResponse) {
                // Grouping must finish before marking, because generateMonthMarkedDate does
                // nothing while dateMaps is empty.
                sorted(getScheduleDateResponse.result.data);
                generateMonthMarkedDate(lastSelectedDate);

            }

            @Override
            protected void onBeforeResponseOperation() {

            }

            @Override
            public void onSubscribe(Disposable d) {
                add(d);
            }
        });
    }

    /**
     * 给某个月标记
     */
    public void generateMonthMarkedDate(Date date) {
        // With a null date or an empty cache the method returns without touching the view or
        // lastSelectedDate.
        if (date != null && dateMaps != null && !dateMaps.isEmpty()) {
            lastSelectedDate = date;
            String strs[] = format.format(date).split("-");
            String year = strs[0];
            String month = strs[1];
            List<String> openDates; // 这个月的日期
            ArrayList<Calendar> markedDate = new ArrayList<>();
            try {
                // A year missing from the cache makes get(year) return null; the resulting
                // NullPointerException is caught below, so the view still receives the empty mark
                // list at the end.
                openDates = dateMaps.get(year).get(month);
                if (openDates == null || openDates.size() == 0) {
                    getView().displayCalendarTimeTableMarks(date, markedDate);
                }
                for (int i = 0; i < openDates.size(); i++) {
                    // Each parsed entry gets its own Calendar instance so the marks do not share
                    // one object.
                    Calendar calendar = (Calendar) Calendar.getInstance().clone();
                    try {
                        // Entries that do not parse as yyyy-MM-dd are skipped and the rest of the
                        // month is still marked.
                        calendar.setTime(format.parse(openDates.get(i)));
                        markedDate.add(calendar);
                    } catch (ParseException e) {
                    }
                }
            } catch (Exception e) {

            }
            // The view receives the whole month's marks at once, whether the list ended empty or
            // filled.
            getView().displayCalendarTimeTableMarks(date, markedDate);
        }
    }

    /**
     * 按年、月归类开课日期
     */
    private boolean sorted(List<String> openDates) {
        // Returns true whenever the input list is non-empty, even if no entry had exactly three
        // parts; entries with any other number of dash-separated parts are ignored.
        boolean flag = false;
        if (openDates != null && openDates.size() != 0) {
            for (String date_caredit : openDates) {
                String[] strs = date_caredit.split("-");
                if (strs != null && strs.length == 3) {
                    String year = strs[0];
                    String month = strs[1];
                    // The year map and month list are created on first use so the append below has
                    // a list to add to; a repeated date string is appended again.
                    if (dateMaps.containsKey(year)) {
                        if (!dateMaps.get(year).containsKey(month)) {
                            dateMaps.get(year).put(month, new ArrayList<String>());
                        }
                    } else {
                        dateMaps.put(year, new HashMap<String, List<String>>());
                        dateMaps.get(year).put(month, new ArrayList<String>());
                    }
                    dateMaps.get(year).get(month).add(date_caredit);
                }
            }
            flag = true;
        }
        return flag;
    }

    /**
     * 是否能调课
     */
    public void isCanSwitch(String lesson_id, String is_originlesson) {
        // The progress dialog shown here is dismissed in onBeforeResponseOperation.
        getView().showProgressingDialog(R.string.managing);

        IsCanSwitchParams params = new IsCanSwitchParams.Builder().setData(lesson_id, is_originlesson).build();
        ClassswitchRepository.getInstance().isCanSwitch(params).subscribe(new RxNetworkResponseObserver<IsCanSwitchResponse>() {
            @Override
            protected void onResponseSuccess(IsCanSwitchResponse isCanSwitchResponse) {
                // A true status opens the switch flow; a false status only shows a toast refusing
                // the switch.
                if (isCanSwitchResponse.status) {
                    getView().toSwitchClass();
                } else {
                    getView().showToastMsg("此课程不能调课");
                }
            }

            @Override
            protected void onBeforeResponseOperation() {
                getView().dismissProgressDialog();
            }

            @Override
            public void onSubscribe(Disposable d) {
                add(d);
            }
        });
    }

    /**
     * 同步考勤
     */
    public void syncAttendance(String employeeId, List<GetScheduleResponse.ResultBean.DataBean> models, String campus_id) {
        // The lessons are sent as one comma-joined string of their goods_id values built by
        // listToString.
        SyncAttendanceParams params = new SyncAttendanceParams.Builder().setData(employeeId, listToString(models), campus_id).build();
        AttendRepository.getInstance().syncAttend(params).subscribe(new RxNetworkResponseObserver<SyncAttendResponse>() {
            @Override
            protected void onResponseSuccess(SyncAttendResponse response) {
                getView().syncResult(response.result);
            }

            @Override
            protected void onBeforeResponseOperation() {

            }

            @Override
            public void onSubscribe(Disposable d) {
                add(d);
            }
        });

    }

    public String listToString(List<GetScheduleResponse.ResultBean.DataBean> list) {
        // Appends each goods_id followed by a comma and then drops the final comma, so ids a and b
        // give "a,b," and then "a,b"; a null goods_id is appended as the text null, an empty list
        // returns "", and a null list throws.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            sb.append(list.get(i).goods_id).append(",");
        }
        if (sb.length() == 0) {
            return "";
        }
        return sb.toString().substring(0, sb.toString().length() - 1);
    }
}
