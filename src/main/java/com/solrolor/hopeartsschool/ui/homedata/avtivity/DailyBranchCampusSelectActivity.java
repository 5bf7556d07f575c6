/*
 * Second step of campus selection. It lists the branch campuses (son) of the one campus passed in
 * the intent and lets the user check them. When the title bar's right button is pressed, it posts
 * the checked ids on RxBus as a CampusEvent tagged with the event type it was started with, then
 * closes. Nothing is loaded here, and the presenter callbacks are empty.
 */
package com.solrolor.hopeartsschool.ui.homedata.avtivity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.data.model.response.GetEmpDataAuthCampusResponse;
import com.solrolor.hopeartsschool.event.CampusEvent;
import com.solrolor.hopeartsschool.ui.base.BaseActivity;
import com.solrolor.hopeartsschool.ui.homedata.adapter.BranchAdapter;
import com.solrolor.hopeartsschool.ui.homedata.presenter.DailyCampusSelectPresenter;
import com.solrolor.hopeartsschool.ui.homedata.view.DailyCampusSelectView;
import com.solrolor.hopeartsschool.widget.TitleBar;
import com.solrolor.www.lib.tools.launcher.LauncherManager;
import com.solrolor.www.lib.tools.rx.RxBus;
import com.solrolor.www.lib.widget.emptypage.EmptyPageLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description:分校区选择
 */
public class DailyBranchCampusSelectActivity extends BaseActivity<DailyCampusSelectView, DailyCampusSelectPresenter> implements DailyCampusSelectView {
    @Bind(R.id.swipe_target)
    RecyclerView swipeTarget;
    @Bind(R.id.titleBar)
    TitleBar titleBar;
    /**
     * Holds the check state for each branch, which onRightTextButtonClick reads back through
     * getCampus.
     */
    BranchAdapter adapter;
    private GetEmpDataAuthCampusResponse.ResultBean.Campus campus;
    /**
     * Taken from the "type" extra, defaulting to 0 when absent, and sent back unchanged in the
     * CampusEvent.
     */
    private int eventType;

    /**
     * The campus goes under the "date" key and the type under "type". onViewCreated reads the same
     * keys back, so the keys must change together. The campus travels as Serializable and is
     * read back with getSerializableExtra.
     */
    public static void startFrom(Activity source, GetEmpDataAuthCampusResponse.ResultBean.Campus city, int eventType) {
        Intent intent = new Intent(source, DailyBranchCampusSelectActivity.class);
        intent.putExtra("date", city);
        intent.putExtra("type", eventType);
        LauncherManager.launcher.launchExit(source, intent);
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        swipeTarget.setLayoutManager(new LinearLayoutManager(visitActivity(), LinearLayoutManager.VERTICAL, false));
        adapter = new BranchAdapter();
        swipeTarget.setAdapter(adapter);
        // The layout manager and adapter are in place before the branches are assigned from the
        // intent.
        eventType = getIntent().getIntExtra("type", 0);
        campus = (GetEmpDataAuthCampusResponse.ResultBean.Campus) getIntent().getSerializableExtra("date");
        adapter.setData(campus.son);
    }

    /**
     * Empty because this screen takes its list only from the intent, not from the presenter.
     */
    @Override
    public void providerCampusData(List<GetEmpDataAuthCampusResponse.ResultBean.Campus> response) {

    }

    /**
     * Empty, so this screen shows nothing for an empty list.
     */
    @Override
    public void displayEmptyPage(EmptyPageLayout.Builder.Empty empty) {

    }

    @Override
    protected DailyCampusSelectPresenter createPresenterInstance() {
        return new DailyCampusSelectPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_daily_branchcampus;
    }

    /**
     * Collects the ids of the checked branches in adapter order. For example, branches A checked,
     * B unchecked and C checked give [A.id, C.id]. With nothing checked, no event is posted and
     * the screen stays open.
     */
    @Override
    public void onRightTextButtonClick(View view) {
        List<String> campusId = new ArrayList<>();
        for (GetEmpDataAuthCampusResponse.ResultBean.Campus.BranchCampus branchCampus : adapter.getCampus()) {
            if (branchCampus.checked) {
                campusId.add(branchCampus.id);
            }
        }
        if (!campusId.isEmpty()) {
            // Carries the event type received at launch, for example 3 when the flow began on the
            // class team screen.
            RxBus.post(new CampusEvent(campusId,eventType));
            finish();
        }
    }
}
