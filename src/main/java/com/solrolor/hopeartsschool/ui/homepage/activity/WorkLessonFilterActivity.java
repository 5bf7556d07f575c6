/*
 * Lets the user pick one time period and hands it back to the screen that opened this one.
 * startFrom dims the caller and starts this screen for a result. Each period tap resets all six
 * options, then highlights the tapped one and stores its tag in checkStatus. Confirm returns
 * checkStatus as the "date_status" extra with RESULT_OK, while reset only clears the selection.
 */
package com.solrolor.hopeartsschool.ui.homepage.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.ui.base.BaseActivity;
import com.solrolor.hopeartsschool.utils.Constants;
import com.solrolor.www.lib.mvp.BaseRxPresenter;
import com.solrolor.www.lib.mvp.IBaseView;
import com.solrolor.www.lib.tools.UUi;
import com.solrolor.www.lib.tools.launcher.LauncherManager;

/**
 * 筛选时间页面
 */
public class WorkLessonFilterActivity extends BaseActivity<IBaseView, BaseRxPresenter<IBaseView>> implements IBaseView {


    @Bind(R.id.confirmFilter)
    TextView confirmFilter;
    @Bind(R.id.resetFilter)
    TextView resetFilter;
    @Bind(R.id.layout_root)
    LinearLayout layoutRoot;
    @Bind(R.id.tvToday)
    TextView tvToday;
    @Bind(R.id.tvYestToday)
    TextView tvYestToday;
    @Bind(R.id.thisWeek)
    TextView thisWeek;
    @Bind(R.id.lastWeek)
    TextView lastWeek;
    @Bind(R.id.thisMonth)
    TextView thisMonth;
    @Bind(R.id.lastMonth)
    TextView lastMonth;
    /**
     * Tag of the highlighted option: null until the first option or reset tap, an empty string
     * after clearCheckStatus.
     */
    private String checkStatus;

    public static void startFrom(Context context) {
        // Dims the calling activity with a factor of 0.5 before this screen slides over it.
        UUi.becomeDark(((Activity) context), 0.5F);
        Bundle bundle = new Bundle();
        // The result comes back to the caller under Constants.RequestCode.FILTER_NOCHANGEDATA.
        LauncherManager.getLauncher().launchForResult((Activity) context, WorkLessonFilterActivity.class, bundle, Constants.RequestCode.FILTER_NOCHANGEDATA);
        ((Activity) context).overridePendingTransition(R.anim.slide_saixuan_down, R.anim.slide_saixuan_up);
    }


    @Override
    protected BaseRxPresenter createPresenterInstance() {
        // This screen makes no presenter calls, so an empty anonymous subclass is returned.
        return new BaseRxPresenter<IBaseView>() {
        };
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_make_up_work_filter;
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        getIntent().getExtras();
        initView();
    }


    private void initView() {

    }

    /**
     * Back finishes without setResult, so the caller receives RESULT_CANCELED and no date_status.
     */
    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.slide_saixuan_down, R.anim.slide_saixuan_up);
    }

    @OnClick({R.id.confirmFilter, R.id.resetFilter, R.id.tvToday, R.id.tvYestToday, R.id.thisWeek, R.id.lastWeek, R.id.thisMonth, R.id.lastMonth})
    public void onViewClicked(View view) {
        // E.g. tapping thisWeek clears all six highlights, highlights thisWeek and sets
        // checkStatus to its tag; tapping lastMonth next moves both.
        switch (view.getId()) {
            case R.id.tvToday:
                clearCheckStatus();
                setAble(tvToday);
                break;
            case R.id.tvYestToday:
                clearCheckStatus();
                setAble(tvYestToday);
                break;
            case R.id.thisWeek:
                clearCheckStatus();
                setAble(thisWeek);
                break;
            case R.id.lastWeek:
                clearCheckStatus();
                setAble(lastWeek);
                break;
            case R.id.thisMonth:
                clearCheckStatus();
                setAble(thisMonth);
                break;
            case R.id.lastMonth:
                clearCheckStatus();
                setAble(lastMonth);
                break;
            case R.id.resetFilter:
                clearCheckStatus();
                break;
            case R.id.confirmFilter:
                // With no option chosen, date_status carries an empty string after a reset, or
                // null if nothing was tapped.
                Intent intent = new Intent();
                intent.putExtra("date_status", checkStatus);
                setResult(RESULT_OK, intent);
                finish();
                overridePendingTransition(R.anim.slide_saixuan_down, R.anim.slide_saixuan_up);
                break;
            default:
                break;
        }
    }

    /**
     * Draws an option in the unselected style: the up background with grey text.
     */
    public void setEnable(TextView textView) {
        textView.setBackgroundResource(R.drawable.crm_filter_bg_up);
        textView.setTextColor(ContextCompat.getColor(this, R.color.color_999999));
    }

    public void setAble(TextView textView) {
        textView.setBackgroundResource(R.drawable.crm_filter_bg_down);
        textView.setTextColor(ContextCompat.getColor(this, R.color.white));
        // The tag is cast to String, so a tag of any other type throws ClassCastException here.
        checkStatus = (String) textView.getTag();
    }

    /**
     * Resets all six options first, so setAble afterwards leaves exactly one highlighted.
     */
    private void clearCheckStatus() {
        setEnable(tvToday);
        setEnable(tvYestToday);
        setEnable(thisWeek);
        setEnable(lastWeek);
        setEnable(thisMonth);
        setEnable(lastMonth);
        checkStatus = "";
    }
}
