/*
 * Shows a daily data screen with four sections loaded independently through _presenter: operations
 * totals, a market briefing, a health index and an academic briefing, each filled in by its
 * DataView callback. onViewCreated reads the signed-in user first, because every refresh method
 * needs that user's employee id. Two enum fields record whether the market and education sections
 * show personal or team data; the bottom choosers change them and reload, and the callbacks and
 * click handlers read them to choose target views or the code sent to the next screen. year, month
 * and campusId are shared by the time picker and the campus callback, so a new choice in one
 * reuses the last choice of the other.
 */
package com.solrolor.hopeartsschool.ui.homedata.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.dao.User;
import com.solrolor.hopeartsschool.data.model.response.GetAcademicResponse;
import com.solrolor.hopeartsschool.data.model.response.GetHealthIndexResponse;
import com.solrolor.hopeartsschool.data.model.response.GetMarketBriefingResponse;
import com.solrolor.hopeartsschool.data.model.response.GetMarketBriefingTeamEmpResponse;
import com.solrolor.hopeartsschool.data.model.response.GetOperationDailyResponse;
import com.solrolor.hopeartsschool.ui.base.BaseFragment;
import com.solrolor.hopeartsschool.ui.homedata.avtivity.BiDetailsActivity;
import com.solrolor.hopeartsschool.ui.homedata.avtivity.BuKePersonalActivity;
import com.solrolor.hopeartsschool.ui.homedata.avtivity.BuKeTeamActivity;
import com.solrolor.hopeartsschool.ui.homedata.avtivity.ClassEducationPersonalActivity;
import com.solrolor.hopeartsschool.ui.homedata.avtivity.ClassEducationTeamActivity;
import com.solrolor.hopeartsschool.ui.homedata.avtivity.DailyCampusSelectActivity;
import com.solrolor.hopeartsschool.ui.homedata.avtivity.MarketUserCheckActivity;
import com.solrolor.hopeartsschool.ui.homedata.avtivity.PersonalMarketActivity;
import com.solrolor.hopeartsschool.ui.homedata.avtivity.TeamMarketActivity;
import com.solrolor.hopeartsschool.ui.homedata.presenter.DataPresenter;
import com.solrolor.hopeartsschool.ui.homedata.view.DataView;
import com.solrolor.hopeartsschool.ui.homepage.activity.MyStudentsActivity;
import com.solrolor.hopeartsschool.utils.DateUtil;
import com.solrolor.hopeartsschool.utils.UserInfoManager;
import com.solrolor.hopeartsschool.widget.pickerview.TimePickerView;
import com.solrolor.hopeartsschool.widget.popupwindow.SelectPicWindow;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 今日数据
 */
public class DataFragment extends BaseFragment<DataView, DataPresenter> implements DataView {
    @Bind(R.id.revenue)
    TextView revenue;
    @Bind(R.id.classCount)
    TextView classCount;
    @Bind(R.id.signCount)
    TextView signCount;
    @Bind(R.id.paidanliang)
    TextView paidanliang;
    @Bind(R.id.dainhualiang)
    TextView dainhualiang;
    @Bind(R.id.chengjiaoliang)
    TextView chengjiaoliang;
    @Bind(R.id.paidanliangTuanDui)
    TextView paidanliangTuanDui;
    @Bind(R.id.dainhualiangTuanDui)
    TextView dainhualiangTuanDui;
    @Bind(R.id.chengjiaoliangTuanDui)
    TextView chengjiaoliangTuanDui;
    @Bind(R.id.personalMarketView)
    LinearLayout personalMarketView;
    @Bind(R.id.teamMarketView)
    LinearLayout teamMarketView;
    @Bind(R.id.xufeirenci)
    TextView xufeirenci;
    @Bind(R.id.daibanliang)
    TextView daibanliang;
    @Bind(R.id.yibuke)
    TextView yibuke;
    @Bind(R.id.zhengbaoliang)
    TextView zhengbaoliang;
    @Bind(R.id.huifangliang)
    TextView huifangliang;
    @Bind(R.id.chuqinlv)
    TextView chuqinlv;
    @Bind(R.id.banjun)
    TextView banjun;
    @Bind(R.id.manyuanlv)
    TextView manyuanlv;
    @Bind(R.id.shishengbi)
    TextView shishengbi;
    @Bind(R.id.manbanlv)
    TextView manbanlv;
    @Bind(R.id.xufeilv)
    TextView xufeilv;
    @Bind(R.id.zaidurenshu)
    TextView zaidurenshu;
    @Bind(R.id.container)
    LinearLayout container;
    /**
     * An ImageView that starts team-education employee selection; it is shown only while the
     * education section is in team mode.
     */
    @Bind(R.id.TeamJiaoWu)
    ImageView TeamJiaoWu;
    @Bind(R.id.geRenJiaoWu)
    TextView geRenJiaoWu;

    /**
     * Takes no arguments; all state is loaded in onViewCreated.
     */
    public static DataFragment newInstance() {
        DataFragment fragment = new DataFragment();
        return fragment;
    }

    /**
     * Set in onViewCreated, and every refresh reads its employee id, so no refresh may run before
     * that.
     */
    private User user;
    //选择了的校区
    private List<String> campusId = new ArrayList<>();

    /**
     * The three choosers are created on first use and then reused, so their callbacks are
     * registered only once.
     */
    private SelectPicWindow selectPicWindow;
    private SelectPicWindow selectMarketWindow;
    private SelectPicWindow selectEducationWindow;
    private TimePickerView timePickerView;
    /**
     * year and month stay null until the time picker is used; the campus callback passes whatever
     * they currently hold.
     */
    private String year;
    private String month;
    boolean isPersonalMarket = true;
    boolean isPersonalEducational = true;
    //市场部数据 是个人还是团队
    private MarketDailyType marketDailyType = MarketDailyType.personal;
    //教务数据 是个人还是团队
    private EducatioDailyType educatioDailyType = EducatioDailyType.personal;

    //个人或团队教务
    public enum EducatioDailyType {
        /**
         * The string codes are what the rest of the app sees for this choice: "1" for personal and
         * "2" for team.
         */
        personal("1"),//个人
        team("2"),//团队教务
        ;String v;

        EducatioDailyType(String v) {
            this.v = v;
        }

        /**
         * Returns the code given in the constant's declaration, for example team.getV() returns
         * "2".
         */
        public String getV() {
            return v;
        }
    }
    //个人或团队数据
    public enum MarketDailyType {
        personal("1"),//个人
        team("2"),//团队
        ;String n;

        MarketDailyType(String n) {
            this.n = n;
        }

        /**
         * Returns the market code; PersonalMarketActivity and TeamMarketActivity both receive this
         * as their second argument.
         */
        public String getN() {
            return n;
        }
    }

    @Override
    protected DataPresenter createPresenterInstance() {
        return new DataPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This must come before the four refresh calls below, because each one calls
        // user.getEmployee_id().
        user = UserInfoManager.getUser();
        // Resets market mode to personal every time the view is rebuilt, which matches the first
        // market load below.
        marketDailyType = MarketDailyType.personal;
        refreshOperationDaily();
        refreshMarketBriefing(null);
        // The first health load sends empty year and month and no campus list; later loads use the
        // values chosen in the picker and the campus callback.
        refreshHealth("", "", null);
        refreshAcademic(null);
    }

    public void refreshMarketBriefing(List<String> users) {
        // A null users list asks for the briefing with no employee filter; providerCheckUser
        // passes an employee selection instead.
        _presenter.getMarketBriefing(user.getEmployee_id(), users);
    }


    public void refreshAcademic(List<String> users) {
        // Passes the merchant id in addition to the employee id, unlike the other three requests.
        _presenter.getAcademic(user.getEmployee_id(), user.getMerchantId(), users);
    }

    public void refreshOperationDaily() {
        _presenter.getOperationDaily(user.getEmployee_id());
    }


    public void refreshHealth(String year, String month, List<String> campusId) {
        _presenter.getHealthIndex(user.getEmployee_id(), year, month, campusId);
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // getView() is null before the view exists, so a hint that arrives earlier is only
        // recorded by super and changes nothing on screen.
        if (getView() != null) {
            getView().setVisibility(isVisibleToUser ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onRightImgButton1Click(View view) {
        super.onRightImgButton1Click(view);
    }

    @OnClick({R.id.healthCheck, R.id.revenueView, R.id.classCountView, R.id.signCountView,
            R.id.marketPersonalDaily, R.id.paiDanPersonalClick, R.id.youXiaoPhoneClick, R.id.chengjiaoClick,
            R.id.marketTeamDaily, R.id.paiDanTeamClick, R.id.youXiaoPhoneTeamClick, R.id.chengjiaoTeamClick,
            R.id.daibanliangView, R.id.yibukeView, R.id.huifangliangView,
            R.id.marketDailyCheck, R.id.TeamJiaoWu, R.id.geRenJiaoWu})
    public void onViewClicked(View view) {
        // The binder sends all eighteen clickable views here, so each id in @OnClick needs a case;
        // an id without one does nothing.
        switch (view.getId()) {
            case R.id.revenueView:
                // The three BI tiles open the same screen and differ only in the code passed:
                // revenueView "1", classCountView "2", signCountView "3".
                BiDetailsActivity.startFrom(visitActivity(), "1");
                break;
            case R.id.classCountView:
                BiDetailsActivity.startFrom(visitActivity(), "2");
                break;
            case R.id.signCountView:
                BiDetailsActivity.startFrom(visitActivity(), "3");
                break;
            case R.id.geRenJiaoWu:
                showEducationSelect();
                break;
            case R.id.TeamJiaoWu:
                //团队教务，跳转到，选择员工数据界面，type=2
                MarketUserCheckActivity.startFrom(visitActivity(), 2);
                break;
            case R.id.daibanliangView:
                // The target depends on the education mode chosen last in showEducationSelect; in
                // team mode this opens ClassEducationTeamActivity.
                switch (educatioDailyType) {
                    case personal:
                        //个人 已报名的学生
                        ClassEducationPersonalActivity.startFrom(visitActivity());
                        break;
                    case team:
                        //团队 已报名的学生
                        ClassEducationTeamActivity.startFrom(visitActivity());
                        break;
                }
                break;
            case R.id.yibukeView:
                switch (educatioDailyType) {
                    case personal:
                        //个人教务 测试的学生
                        BuKePersonalActivity.startFrom(visitActivity());
                        break;
                    case team:
                        //团队教务 测试的学生
                        BuKeTeamActivity.startFrom(visitActivity());
                        break;
                }
                break;
            case R.id.huifangliangView:
                //跳转到回访的学生列表
                MyStudentsActivity.startFrom(visitActivity());
                break;
            case R.id.healthCheck:
                showSelectPic();
                break;
            // Both the personal and team market headers open the same personal/team chooser.
            case R.id.marketPersonalDaily:
            case R.id.marketTeamDaily:
                showMarketSelect();
                break;
            //个人市场
            case R.id.paiDanPersonalClick:
                // The three personal tiles pass codes "1" to "3" together with the current market
                // code, so they send "2" if the mode is team at the moment of the click.
                PersonalMarketActivity.startFrom(visitActivity(), "1", marketDailyType.getN());
                break;
            case R.id.youXiaoPhoneClick:
                PersonalMarketActivity.startFrom(visitActivity(), "2", marketDailyType.getN());
                break;
            case R.id.chengjiaoClick:
                PersonalMarketActivity.startFrom(visitActivity(), "3", marketDailyType.getN());
                break;
            case R.id.marketDailyCheck:
                //选择了员工 查看员工数据 type 1.市场部选择
                MarketUserCheckActivity.startFrom(visitActivity(), 1);
                break;
            //团队市场
            case R.id.paiDanTeamClick:
                // Team tiles mirror the personal ones: the same "1" to "3" codes, sent to
                // TeamMarketActivity with the current market code.
                TeamMarketActivity.startFrom(visitActivity(), "1", marketDailyType.getN());

                break;
            case R.id.youXiaoPhoneTeamClick:
                TeamMarketActivity.startFrom(visitActivity(), "2", marketDailyType.getN());
                break;
            case R.id.chengjiaoTeamClick:
                TeamMarketActivity.startFrom(visitActivity(), "3", marketDailyType.getN());
                break;
        }
    }

    private void showEducationSelect() {
        // Built once; later calls reuse the same window and callbacks and only show it again.
        if (selectEducationWindow == null) {
            selectEducationWindow = new SelectPicWindow(visitActivity());
            selectEducationWindow.setSelect_picture("团队教务简报");
            selectEducationWindow.setTake_picture("个人教务简报");
            selectEducationWindow.setOutsideTouchable(true);
            // The window's two rows are labelled backwards relative to the callback names: the
            // take-picture row carries the personal label and the select-picture row the team
            // label.
            selectEducationWindow.setCallBack(new SelectPicWindow.CallBack() {
                @Override
                public void onTakePicture() {//个人
                    // Choosing personal updates the enum and the flag, relabels geRenJiaoWu and
                    // hides TeamJiaoWu, then reloads with no employee filter.
                    educatioDailyType = EducatioDailyType.personal;
                    isPersonalEducational = true;
                    geRenJiaoWu.setText("个人教务简报");
                    TeamJiaoWu.setVisibility(View.GONE);
                    refreshAcademic(null);
                }

                @Override
                public void onSelectPicture() {//团队
                    educatioDailyType = EducatioDailyType.team;
                    isPersonalEducational = false;
                    geRenJiaoWu.setText("团队教务简报");
                    // Showing TeamJiaoWu in team mode makes employee selection with type 2
                    // reachable; providerEduCheckUser later reloads with the chosen users.
                    TeamJiaoWu.setVisibility(View.VISIBLE);
                    refreshAcademic(null);
                }
            });
        }
        // Anchored to container at the bottom with zero offsets; container is set by the binder,
        // so this needs a bound view.
        selectEducationWindow.showAtLocation(container, Gravity.BOTTOM, 0, 0);
    }

    private void showMarketSelect() {
        if (selectMarketWindow == null) {
            selectMarketWindow = new SelectPicWindow(visitActivity());
            selectMarketWindow.setSelect_picture("团队市场简报");
            selectMarketWindow.setTake_picture("个人市场简报");
            selectMarketWindow.setOutsideTouchable(true);
            selectMarketWindow.setCallBack(new SelectPicWindow.CallBack() {
                @Override
                public void onTakePicture() {//选择个人
                    marketDailyType = MarketDailyType.personal;
                    // Choosing personal shows personalMarketView and hides teamMarketView, so
                    // providerMarketInfo's personal branch writes into the visible views.
                    isPersonalMarket = true;
                    personalMarketView.setVisibility(View.VISIBLE);
                    teamMarketView.setVisibility(View.GONE);
                    refreshMarketBriefing(null);
                }

                @Override
                public void onSelectPicture() {//选择团队
                    // After this, a new briefing response lands in the team TextViews, because
                    // providerMarketInfo checks marketDailyType when the response arrives.
                    marketDailyType = MarketDailyType.team;
                    isPersonalMarket = false;
                    personalMarketView.setVisibility(View.GONE);
                    teamMarketView.setVisibility(View.VISIBLE);
                    refreshMarketBriefing(null);
                }
            });
        }
        selectMarketWindow.showAtLocation(container, Gravity.BOTTOM, 0, 0);
    }

    private void showSelectPic() {
        // The health chooser offers a time row, which opens a picker, and a campus row, which
        // opens a selection screen.
        if (selectPicWindow == null) {
            selectPicWindow = new SelectPicWindow(visitActivity());
            selectPicWindow.setSelect_picture("选择校区");
            selectPicWindow.setTake_picture("选择时间");
            selectPicWindow.setOutsideTouchable(true);
            selectPicWindow.setCallBack(new SelectPicWindow.CallBack() {
                @Override
                public void onTakePicture() {//选择时间
                    // The picker is also built only once, so its starting time is fixed by the
                    // first time it opens.
                    if (timePickerView == null) {
                        timePickerView = new TimePickerView(visitActivity(), TimePickerView.Type.YEAR_MONTH);
                        // Year-month mode, not cyclic, and cancelable; the starting date comes
                        // from DateUtil.getDateByOffset applied to the current date.
                        timePickerView.setTime(DateUtil.getDateByOffset(new Date(), 11, 1));
                        timePickerView.setCyclic(false);
                        timePickerView.setCancelable(true);
                        timePickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
                            @Override
                            public void onTimeSelect(Date date) {
                                // The year is formatted as four digits and the month as two, so a
                                // date in March gives month "03".
                                year = DateUtil.getStringByFormat(date, "yyyy");
                                month = DateUtil.getStringByFormat(date, "MM");
                                // Requests the health index with the new year and month and the
                                // last campus list kept in campusId, which is an empty list until
                                // a campus is chosen.
                                _presenter.getHealthIndex(user.getEmployee_id(), year, month, campusId);
                            }
                        });
                    }
                    timePickerView.show();
                }

                @Override
                public void onSelectPicture() {//选择校区
                    // Opens the campus selection screen with type 2; this fragment receives a
                    // campus list only through providerCampusDate.
                    DailyCampusSelectActivity.startFrom(visitActivity(), 2);
                }
            });
        }
        selectPicWindow.showAtLocation(container, Gravity.BOTTOM, 0, 0);
    }

    //==============================接口回调===============================================


    @Override
    public void providerOperationDaily(GetOperationDailyResponse.OperationDaily response) {
        // Each number is formatted through a string resource: revenue and class_consumption use
        // text_money_unit, and enrolment_time uses text_person_unit.
        revenue.setText(getString(R.string.text_money_unit, response.revenue));
        classCount.setText(getString(R.string.text_money_unit, response.class_consumption));
        signCount.setText(getString(R.string.text_person_unit, response.enrolment_time));
    }

    @Override
    public void providerMarketInfo(GetMarketBriefingResponse.MarketBriefing response) {
        // 个人市场简报 dispatch_quantity排单量 effective_call_volume 有效通话量 volume成交量
        //团队市场简报
        switch (marketDailyType) {
            // Only one trio of TextViews is written, chosen by the mode at the time the response
            // arrives; the other trio keeps its earlier values.
            case personal:
                paidanliang.setText(response.dispatch_quantity);
                dainhualiang.setText(response.effective_call_volume);
                chengjiaoliang.setText(response.volume);
                break;
            case team:
                paidanliangTuanDui.setText(response.dispatch_quantity);
                dainhualiangTuanDui.setText(response.effective_call_volume);
                chengjiaoliangTuanDui.setText(response.volume);
                break;
        }

    }

    private List<GetMarketBriefingTeamEmpResponse.ResultBean.DataBean> dataBeans;

    @Override
    public void providerMarketUser(List<GetMarketBriefingTeamEmpResponse.ResultBean.DataBean> response) {
        // The list is kept in dataBeans whether it is null or empty.
        dataBeans = response;
        if (response != null && !response.isEmpty()) {
            // A non-empty list switches the layout to the team view and clears isPersonalMarket,
            // but marketDailyType keeps its value.
            isPersonalMarket = false;
            personalMarketView.setVisibility(View.GONE);
            teamMarketView.setVisibility(View.VISIBLE);
        } else {
            // A null or empty list leaves the visible market view unchanged and only shows a
            // toast.
            showToastMsg("暂无团队简报");
        }
    }

    @Override
    public void providerBiHealth(GetHealthIndexResponse.BiHealth response) {
        /*
        * 出勤率   rttendance_rate
        * 班均   class_average
        * 满员率 full_garden_rate
        * 师生比 teacher_student_ratio
        * 满班率 full_class_rate
        * 续费率 renewal_rate
        * 在读人数 number_of_enrolment
        * */
        chuqinlv.setText(response.rttendance_rate);
        // The other health fields are set the same way, each directly from the matching response
        // field with no formatting.
        banjun.setText(response.class_average);
        manyuanlv.setText(response.full_garden_rate);
        shishengbi.setText(response.teacher_student_ratio);
        manbanlv.setText(response.full_class_rate);
        xufeilv.setText(response.renewal_rate);
        zaidurenshu.setText(response.number_of_enrolment);


    }

    @Override
    public void providerSelectDate(String year, String month) {
    }

    @Override
    public void providerCampusDate(List<String> campus) {
        // Kept so that a later time selection reuses this campus list.
        this.campusId = campus;
        // Uses the year and month from the last time selection; if none has been made they are
        // null here.
        refreshHealth(year, month, campus);
    }

    @Override
    public void providerEducationDaily(GetAcademicResponse.ResultBean response) {
        // All five education fields are written regardless of mode; the personal or team choice
        // affects only the request and the drill-down targets.
        xufeirenci.setText(response.renew_num);
        daibanliang.setText(response.class_student_num);
        yibuke.setText(response.examination_num);
        zhengbaoliang.setText(response.examination);
        huifangliang.setText(response.return_volume_num);
    }

    //市场员工选择回调
    @Override
    public void providerCheckUser(List<String> users) {
        // Reloads the market briefing filtered to the chosen employees; the mode in
        // marketDailyType stays as it was.
        refreshMarketBriefing(users);
    }

    //团队教务选择员工回调
    @Override
    public void providerEduCheckUser(List<String> users) {
        // Reloads the academic briefing for the employees chosen after the TeamJiaoWu tap.
        refreshAcademic(users);
    }

    @Override
    public MarketDailyType getMarketType() {
        // Exposes the current market mode through DataView, so code holding the view can read the
        // selection without reaching into the fragment's fields.
        return marketDailyType;
    }

    @Override
    public EducatioDailyType getEducatioDailyType() {
        return educatioDailyType;
    }


}
