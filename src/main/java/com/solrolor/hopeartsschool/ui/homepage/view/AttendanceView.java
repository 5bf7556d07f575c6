/*
 * Pushes attendance data to the screen: schedule rows together with the cid string, the dates of a
 * month, and calendar marks. Other methods carry empty states, a sync result and the signals to
 * switch class or finish.
 */
package com.solrolor.hopeartsschool.ui.homepage.view;

import com.solrolor.hopeartsschool.data.model.response.GetScheduleResponse;
import com.solrolor.www.lib.mvp.IBaseView;
import com.solrolor.www.lib.widget.emptypage.EmptyPageLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * View of AttendanceActivity, as its presenter drives it.
 */
public interface AttendanceView extends IBaseView {
    /**
     * The cid string arrives with the rows in the same call.
     */
    void refresh(List<GetScheduleResponse.ResultBean.DataBean> dataBeen, String cid);

    void setDate(List<Date> timesInMonth);

    void setEmpty(boolean isEmpty);

    void syncResult(boolean result);

    void displayEmptyPage(EmptyPageLayout.Builder.Empty empty);

    void clearMarkedTimeTable();

    /**
     * Takes a single Date together with a list of Calendar values named restDate.
     */
    void displayCalendarTimeTableMarks(Date dateTime, ArrayList<Calendar> restDate);

    void toSwitchClass();

    void finishActivity();
}
