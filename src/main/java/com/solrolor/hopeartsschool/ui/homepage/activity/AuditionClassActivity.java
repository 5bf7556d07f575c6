/*
 * Shows a paged, pull-to-refresh list of audition classes and hands a chosen lesson back to the
 * activity that opened it. The RecycleviewEmptypage widget drives refresh and load-more through
 * callbacks that forward to the presenter. The presenter answers through the AuditionClassView
 * methods. Search text and filter ids arrive through onActivityResult and are stored in fields.
 * They are then sent to the presenter together before each reload. Picking a lesson, from the
 * popup list or as the most recent one, ends the activity with that lesson and the class name as
 * its result.
 */
package com.solrolor.hopeartsschool.ui.homepage.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.app.Configer;
import com.solrolor.hopeartsschool.data.model.response.GetAuditionClassResponse;
import com.solrolor.hopeartsschool.data.model.response.GetAuditionLessonResponse;
import com.solrolor.hopeartsschool.ui.base.BaseActivity;
import com.solrolor.hopeartsschool.ui.homepage.adapter.AuditionClassAdapter;
import com.solrolor.hopeartsschool.ui.homepage.adapter.CrmFilterAdapter;
import com.solrolor.hopeartsschool.ui.homepage.presenter.AuditionClassPresenter;
import com.solrolor.hopeartsschool.ui.homepage.view.AuditionClassView;
import com.solrolor.hopeartsschool.utils.Constants;
import com.solrolor.hopeartsschool.widget.popupwindow.AuditionLessonListPop;
import com.solrolor.www.lib.tools.UUi;
import com.solrolor.www.lib.tools.launcher.LauncherManager;
import com.solrolor.www.lib.widget.base.BaseViewHolder;
import com.solrolor.www.lib.widget.emptypage.EmptyPageLayout;
import com.solrolor.www.lib.widget.pullrefresh.RecycleviewEmptypage;

import java.util.List;

public class AuditionClassActivity extends BaseActivity<AuditionClassView, AuditionClassPresenter>
        implements AuditionClassView, AuditionClassAdapter.IAuditionOperateListener {

    AuditionClassAdapter mAdapter;

    @Bind(R.id.recycleEmptypage)
    RecycleviewEmptypage recycleEmptypage;
    @Bind(R.id.ll_container)
    LinearLayout llPopContainer;

    private AuditionLessonListPop selectPop;
    private String selectClassName;

    /**
     * The context is cast to Activity, so callers must pass an Activity. The result comes back to
     * them under the AUDITION_LESSON request code.
     */
    public static void startFrom(Context context) {
        LauncherManager.getLauncher().launchForResult((Activity) context, AuditionClassActivity.class, Constants.RequestCode.AUDITION_LESSON);
    }

    @Override
    protected AuditionClassPresenter createPresenterInstance() {
        return new AuditionClassPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_audition_class;
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        // This runs before the list is set up. The filter page owns the static lists that
        // onActivityResult later reads the selected ids from.
        AuditionLessonFilterActivity.cleanData();
        recycleEmptypage.setiRecycleViewEmptypageLinstener(new RecycleviewEmptypage.IRecycleViewEmptypageLinstener() {
            @Override
            public void onInitRecycleview(RecyclerView recyclerView) {
                initRecycleView(recyclerView);
            }

            @Override
            public void onRefresh() {
                _presenter.refreshLast();
            }

            @Override
            public void onEmptyPageRefresh() {
                _presenter.onRefreshErrorPage();
            }

            @Override
            public void onLoadMore() {
                _presenter.loadMore();
            }

            @Override
            public void onEmpty(EmptyPageLayout.Builder.Empty empty) {
                // mAdapter exists only after the widget has called onInitRecycleview, so it can
                // still be null here. When it exists, old rows are dropped so no stale data stays
                // behind the empty page.
                if (mAdapter != null) {
                    mAdapter.clean();
                    mAdapter.notifyDataSetChanged();
                }
            }

        });
    }

    @Override
    public void refreshCompleted() {
        recycleEmptypage.refreshCompleted();
    }

    @Override
    public void loadMoreCompleted() {
        recycleEmptypage.loadMoreCompleted();
    }

    @Override
    public void displayEmptyPage(EmptyPageLayout.Builder.Empty empty) {
        // Only the no-data case gets a text tip. Any other empty kind passes null instead.
        if (empty.equals(Configer.emptyData)) {
            recycleEmptypage.displayEmptyPage(empty, getEmptyTip(), false);
        }else{
            recycleEmptypage.displayEmptyPage(empty, null, false);
        }
    }

    @Override
    public void setData(List<GetAuditionClassResponse.ResultBean.DataBean> data, boolean isRefreshLast) {
        // The widget is reset before the rows change. When isRefreshLast is true, all rows are
        // replaced. When it is false, the new page is appended after the existing rows.
        recycleEmptypage.reset();
        if (isRefreshLast) {
            mAdapter.refresh(data);
        } else {
            mAdapter.addData(data);
        }
    }

    private void initRecycleView(RecyclerView recyclerView) {
        // Plain item clicks do nothing. Row actions reach this activity through the operate
        // listener passed as the last argument.
        mAdapter = new AuditionClassAdapter(visitActivity(), new BaseViewHolder.OnItemListener<GetAuditionClassResponse.ResultBean.DataBean>() {
            @Override
            public void onClick(View v, GetAuditionClassResponse.ResultBean.DataBean data, int pos) {

            }
        }, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(visitActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(mAdapter);
    }

    /**
     * Current search text and filter ids, all null at first. Every search or filter result sends
     * the full set to the presenter, so changing one kind of criteria keeps the other.
     */
    private String searchHistory;
    private String displayEmptyTip;
    private String campus, branch, subject1, subject2, lessonType, suitGrade;

    /**
     * The tip is also kept in displayEmptyTip. It is read again from resources on each call.
     */
    private String getEmptyTip() {
        displayEmptyTip = getString(R.string.libEmptyPageNoData);
        return displayEmptyTip;
    }

    @Override
    protected void onResume() {
        super.onResume();
        UUi.becomeNormal(visitActivity());
    }

    @Override
    public void onRightImgButton1Click(View view) {
        super.onRightImgButton1Click(view);
        // The current filter ids go to the filter page. Its answer comes back in onActivityResult
        // under the FILTER request code.
        AuditionLessonFilterActivity.startFrom(visitActivity(), campus, branch, subject1, subject2, lessonType, suitGrade);
    }

    @Override
    public void onRightImgButton2Click(View view) {
        super.onRightImgButton2Click(view);
        // The last search text is passed on, and the new text returns under the SEARCH request
        // code.
        SearchActivity.startFrom(visitActivity(), searchHistory);
    }

    @Override
    public void selectCourseTime(String class_id, String className) {
        // Asks for every lesson of the class. The presenter replies through initAuditionLesson,
        // which opens the selection popup.
        _presenter.getAuditionLesson(class_id, className);
    }

    @Override
    public void selectRecentlyCourse(String class_id, String className) {
        // Asks for a single lesson. The presenter replies through initRecentlyLesson, which
        // finishes straight away without a popup.
        _presenter.getRecentlyLesson(class_id, className);
    }

    @Override
    public void initAuditionLesson(List<GetAuditionLessonResponse.ResultBean.DataBean> dataList, String className) {
        showSelectPop(dataList, className);
    }

    @Override
    public void initRecentlyLesson(GetAuditionLessonResponse.ResultBean.DataBean dataBean, String className) {
        confirmSelect(dataBean, className);
    }

    private void showSelectPop(List<GetAuditionLessonResponse.ResultBean.DataBean> dataList, final String className) {
        // The pop is reused, so the callback reads the class name of the latest request
        selectClassName = className;
        // The popup is built once with the first list. Later calls only swap in the new list, so
        // the callback set here stays the same and reads selectClassName.
        if (selectPop == null) {
            selectPop = new AuditionLessonListPop(this, dataList);
            selectPop.setOutsideTouchable(true);
            selectPop.setSelectCallback(new AuditionLessonListPop.AuditionSelectCallback() {
                @Override
                public void select(GetAuditionLessonResponse.ResultBean.DataBean dataBean) {
                    confirmSelect(dataBean, selectClassName);
                }
            });
        } else {
            selectPop.refreshList(dataList);
        }
        // llPopContainer is only the anchor view; Gravity.BOTTOM with zero offsets places the
        // popup at the bottom of the window.
        selectPop.showAtLocation(llPopContainer, Gravity.BOTTOM, 0, 0);
    }

    /**
     * The lesson goes under "result" and the class name under "name". The request code is also
     * used as the result code, so the caller must match on AUDITION_LESSON and not on RESULT_OK.
     */
    private void confirmSelect(GetAuditionLessonResponse.ResultBean.DataBean dataBean, String className) {
        Intent intent = new Intent();
        intent.putExtra("result", dataBean);
        intent.putExtra("name", className);
        setResult(Constants.RequestCode.AUDITION_LESSON, intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 3: result of the search page, 4: result of the filter page
        if (requestCode == Constants.RequestCode.SEARCH && resultCode == Constants.RequestCode.SEARCH) {
            // The new search text replaces the old one while the filter ids are kept. The
            // presenter then gets all criteria and reloads the list.
            searchHistory = data.getStringExtra("search_result");
            _presenter.setParams(searchHistory, campus, branch, subject1, subject2, lessonType, suitGrade);
            _presenter.refreshLast();
        } else if (requestCode == Constants.RequestCode.FILTER && resultCode == RESULT_OK) {
            // Each field takes the selected id from the matching static list of the filter page.
            // The search text is left as it was.
            campus = CrmFilterAdapter.getSelectId(AuditionLessonFilterActivity.campusList);
            branch = CrmFilterAdapter.getSelectId(AuditionLessonFilterActivity.branchList);
            subject1 = CrmFilterAdapter.getSelectId(AuditionLessonFilterActivity.subject1List);
            subject2 = CrmFilterAdapter.getSelectId(AuditionLessonFilterActivity.subject2List);
            lessonType = CrmFilterAdapter.getSelectId(AuditionLessonFilterActivity.courseTypeList);
            suitGrade = CrmFilterAdapter.getSelectId(AuditionLessonFilterActivity.suitGradeList);
            _presenter.setParams(searchHistory, campus, branch, subject1, subject2, lessonType, suitGrade);
            _presenter.refreshLast();
        }
    }
}
