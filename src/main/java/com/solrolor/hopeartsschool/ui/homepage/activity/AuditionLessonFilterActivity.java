/*
 * Shows a filter sheet with six grid rows: the first-level places, their children, first- and
 * second-level subjects, course type and grade. It returns the choice by copying each adapter's
 * list into public static fields, then finishing with RESULT_OK. Callers open it through
 * startFrom, which passes the current selection IDs in a bundle. onViewCreated reads those IDs and
 * builds the adapters. It then either asks the presenter for filter conditions, which arrive in
 * initFilterCondition, or restores the rows from static lists left by an earlier confirm. Taps in
 * the first and third rows fill the second and fourth rows by parent id. The "more" items open
 * separate branch and grade screens, whose picks come back through onActivityResult. Static state
 * outlives each instance; cleanData resets only the six result lists.
 */
package com.solrolor.hopeartsschool.ui.homepage.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.data.model.response.ClassFilterResponse;
import com.solrolor.hopeartsschool.ui.base.BaseActivity;
import com.solrolor.hopeartsschool.ui.homepage.adapter.CrmFilterAdapter;
import com.solrolor.hopeartsschool.ui.homepage.presenter.AuditionLessonFilterPresenter;
import com.solrolor.hopeartsschool.ui.homepage.view.AuditionLessonFilterView;
import com.solrolor.hopeartsschool.utils.Constants;
import com.solrolor.www.lib.tools.UUi;
import com.solrolor.www.lib.tools.check.Predictor;
import com.solrolor.www.lib.tools.launcher.LauncherManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the view interface, so filter data is delivered to initFilterCondition.
 */
public class AuditionLessonFilterActivity extends BaseActivity<AuditionLessonFilterView, AuditionLessonFilterPresenter> implements AuditionLessonFilterView {


    /**
     * Outermost layout of the sheet; tapping it closes the sheet without a result.
     */
    @Bind(R.id.layout_root)
    LinearLayout layoutRoot;
    @Bind(R.id.titleName)
    TextView titleName;
    @Bind(R.id.rv_campus)
    RecyclerView rvCampus;
    @Bind(R.id.rv_branch_school)
    RecyclerView rvBranchSchool;
    @Bind(R.id.ll_branch_school)
    LinearLayout llBranchSchool;
    @Bind(R.id.rv_subject_1)
    RecyclerView rvSubject1;
    @Bind(R.id.rv_subject_2)
    RecyclerView rvSubject2;
    @Bind(R.id.ll_subject_2)
    LinearLayout llSubject2;
    @Bind(R.id.rv_lesson_type)
    RecyclerView rvLessonType;
    @Bind(R.id.ll_leader)
    LinearLayout llLeader;
    @Bind(R.id.rv_suit_grade)
    RecyclerView rvSuitGrade;
    @Bind(R.id.confirmFilter)
    TextView confirmFilter;
    @Bind(R.id.resetFilter)
    TextView resetFilter;
    /**
     * One adapter per grid row. Each is created in initView and fed either from server data or
     * from the static lists.
     */
    private CrmFilterAdapter campusAdapter;
    private CrmFilterAdapter branchAdapter;
    private CrmFilterAdapter subject1Adapter;
    private CrmFilterAdapter subject2Adapter;
    private CrmFilterAdapter courseTypeAdapter;
    private CrmFilterAdapter suitGradeAdapter;
    /**
     * Selection IDs handed in by startFrom. They reach the adapters only on the restore path,
     * through setSelectId.
     */
    private String campus_id;
    private String branch_id;
    private String subject_1_id;
    private String subject_2_id;
    private String course_type;
    private String grade_id;


    /**
     * Whether each row shows a trailing "more" item. These flags are static, so a restored screen
     * shows the same more state as when its lists were built.
     */
    private static boolean campusMore;
    private static boolean branchMore;
    private static boolean subject1More;
    private static boolean subject2More;
    private static boolean suitGradeMore;

    /**
     * Raw server lists. campusBeanList feeds the cascade under the first row; branchBeans and
     * gradeList back the first and grade rows and the extra screens; categoryBean2List holds every
     * child subject.
     */
    private static List<ClassFilterResponse.ResultBean.CampusBean> campusBeanList;//所有枝校的集合
    private static List<ClassFilterResponse.ResultBean.BranchBean> branchBeans;//所有校区的集合
    private static List<ClassFilterResponse.ResultBean.CategoryBean> categoryBean1List,categoryBean2List;
    private static List<ClassFilterResponse.ResultBean.GradeBean> gradeList;

    /**
     * Result lists written on confirm. While any of campusList, subject1List, courseTypeList or
     * suitGradeList is non-null, the next open restores from them instead of fetching.
     */
    public static List<CrmFilterAdapter.ICrmFilter> campusList = null;
    public static List<CrmFilterAdapter.ICrmFilter> branchList = null;
    public static List<CrmFilterAdapter.ICrmFilter> subject1List = null;
    public static List<CrmFilterAdapter.ICrmFilter> subject2List = null;
    public static List<CrmFilterAdapter.ICrmFilter> courseTypeList = null;
    public static List<CrmFilterAdapter.ICrmFilter> suitGradeList = null;

    /**
     * context must be an Activity, since it is cast for launching and for the transition.
     * subject_id and category_id are stored under the category_1_id and category_2_id keys that
     * initIntentData reads back.
     */
    public static void startFrom(Context context, String campus_id,
                                 String branchId, String subject_id, String category_id,
                                 String course_type, String grade_id) {
        UUi.becomeDark((Activity) context, 0.5f);
        Bundle bundle = new Bundle();
        bundle.putString("campus_id", campus_id);
        bundle.putString("branch_id", branchId);
        bundle.putString("category_1_id", subject_id);
        bundle.putString("category_2_id", category_id);
        bundle.putString("course_type", course_type);
        bundle.putString("grade_id", grade_id);
        // Launches with request code Constants.RequestCode.FILTER. Only the confirm button answers
        // with RESULT_OK.
        LauncherManager.getLauncher().launchForResult((Activity) context, AuditionLessonFilterActivity.class, bundle, Constants.RequestCode.FILTER);
        ((Activity) context).overridePendingTransition(R.anim.slide_saixuan_down, R.anim.slide_saixuan_up);
    }



    //清空静态列表
    public static void cleanData(){
        // Only the six result lists are reset; the raw server lists and more flags keep their
        // values. Because all four checked lists are then null, the next open fetches again.
        campusList = null;
        branchList = null;
        subject1List = null;
        subject2List = null;
        suitGradeList = null;
        courseTypeList = null;
    }

    /**
     * Unchecks every grade, so at most one is checked after the caller checks one. gradeList must
     * already be filled by initFilterCondition.
     */
    public void clearGradeList() {
        for (int i = 0; i < gradeList.size(); i++) {
            gradeList.get(i).setCheck(false);
        }
    }

    /**
     * Unchecks every entry of branchBeans before one is checked. This relies on branchBeans being
     * set by initFilterCondition.
     */
    public void clearBranchList() {
        for (int i = 0; i < branchBeans.size(); i++) {
            branchBeans.get(i).setCheck(false);
        }
    }

    @Override
    protected AuditionLessonFilterPresenter createPresenterInstance() {
        return new AuditionLessonFilterPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_audition_lesson_filter;
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        // Intent data must be read before initView, because the restore path in initView passes
        // these IDs to setSelectId.
        initIntentData();
        initView();
    }

    private void initIntentData() {
        // startFrom always supplies a bundle. Any key it lacks reads back as null from getString.
        Bundle bundle = getIntent().getExtras();
        campus_id = bundle.getString("campus_id");//校区ID
        branch_id = bundle.getString("branch_id");//枝校ID
        subject_1_id = bundle.getString("category_1_id");//一级学科ID
        subject_2_id = bundle.getString("category_2_id");//二级学科ID
        course_type = bundle.getString("course_type");//课程类型
        grade_id = bundle.getString("grade_id");//适合年级ID

    }

    private void initView() {
        // Each RecyclerView gets its own three-column manager, because one LayoutManager can be
        // attached to only one RecyclerView.
        GridLayoutManager gridLayoutManager1 = new GridLayoutManager(visitActivity(), 3);
        GridLayoutManager gridLayoutManager2 = new GridLayoutManager(visitActivity(), 3);
        GridLayoutManager gridLayoutManager3 = new GridLayoutManager(visitActivity(), 3);
        GridLayoutManager gridLayoutManager4 = new GridLayoutManager(visitActivity(), 3);
        GridLayoutManager gridLayoutManager5 = new GridLayoutManager(visitActivity(), 3);
        GridLayoutManager gridLayoutManager6 = new GridLayoutManager(visitActivity(), 3);

        rvCampus.setLayoutManager(gridLayoutManager1);
        rvSubject1.setLayoutManager(gridLayoutManager2);
        rvLessonType.setLayoutManager(gridLayoutManager3);
        rvSuitGrade.setLayoutManager(gridLayoutManager4);
        rvBranchSchool.setLayoutManager(gridLayoutManager5);
        rvSubject2.setLayoutManager(gridLayoutManager6);
        // Items in the first row are BranchBeans (see initFilterCondition), so the tapped position
        // indexes branchBeans directly, leaving only that entry checked.
        campusAdapter = new CrmFilterAdapter(visitActivity(), CrmFilterAdapter.Type.MoreAndSingle,new CrmFilterAdapter.OnPositionClickListener() {
            @Override
            public void onItemClick(int position) {
                clearBranchList();
               branchBeans.get(position).setCheck(true);
            }
        });
        campusAdapter.setiMore(new CrmFilterAdapter.IMore() {
            @Override
            public String moreText() {
                return "全部校区";
            }
            @Override
            public void moreOnClick() {
                // Opens the full branchBeans list. A pick that returns with the FILTER_BRANCH
                // codes is applied in onActivityResult.
                BranchFilerActivity.startFrom(AuditionLessonFilterActivity.this, branchBeans);
            }
        });
        branchAdapter = new CrmFilterAdapter(visitActivity(), CrmFilterAdapter.Type.MoreAndSingle);
        branchAdapter.setiMore(new CrmFilterAdapter.IMore() {
            @Override
            public String moreText() {
                return "全部分校";
            }

            @Override
            public void moreOnClick() {
            }
        });

        subject1Adapter = new CrmFilterAdapter(visitActivity(), CrmFilterAdapter.Type.MoreAndSingle);
        subject1Adapter.setiMore(new CrmFilterAdapter.IMore() {
            @Override
            public String moreText() {
                return "全部学科";
            }

            @Override
            public void moreOnClick() {
            }
        });
        subject2Adapter = new CrmFilterAdapter(visitActivity(), CrmFilterAdapter.Type.MoreAndSingle);
        subject2Adapter.setiMore(new CrmFilterAdapter.IMore() {
            @Override
            public String moreText() {
                return "全部学科";
            }

            @Override
            public void moreOnClick() {
            }
        });
        // Course type is a single-choice row with no more item.
        courseTypeAdapter = new CrmFilterAdapter(visitActivity(), CrmFilterAdapter.Type.Single);
        // Same single-check pattern as the first row, applied to gradeList.
        suitGradeAdapter = new CrmFilterAdapter(visitActivity(), CrmFilterAdapter.Type.MoreAndSingle,new CrmFilterAdapter.OnPositionClickListener() {
            @Override
            public void onItemClick(int position) {
                clearGradeList();
                gradeList.get(position).setCheck(true);
            }
        });
        suitGradeAdapter.setiMore(new CrmFilterAdapter.IMore() {
            @Override
            public String moreText() {
                return "全部年级";
            }

            @Override
            public void moreOnClick() {
                // Opens the full gradeList. A pick that returns with the FILTER_GRADE codes is
                // applied in onActivityResult.
                GradeFilerActivity.startFrom(AuditionLessonFilterActivity.this, gradeList);
            }
        });
        rvCampus.setAdapter(campusAdapter);
        rvBranchSchool.setAdapter(branchAdapter);
        rvSubject1.setAdapter(subject1Adapter);
        rvSubject2.setAdapter(subject2Adapter);
        rvLessonType.setAdapter(courseTypeAdapter);
        rvSuitGrade.setAdapter(suitGradeAdapter);
        resetFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset only clears the checks; it does not refetch or close the sheet. The
                // second-level subject and grade rows use clearCheck, the others clearCheckNoAll.
                campusAdapter.clearCheckNoAll();
                branchAdapter.clearCheckNoAll();
                subject1Adapter.clearCheckNoAll();
                subject2Adapter.clearCheck();
                courseTypeAdapter.clearCheckNoAll();
                suitGradeAdapter.clearCheck();
            }
        });
        confirmFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies each adapter's current list into the static result fields so they survive
                // finish(). The next open then takes the restore path.
                campusList = campusAdapter.getData();
                branchList = branchAdapter.getData();
                subject1List = subject1Adapter.getData();
                subject2List = subject2Adapter.getData();
                courseTypeList = courseTypeAdapter.getData();
                suitGradeList = suitGradeAdapter.getData();
                // The result is set before finish, so the caller receives RESULT_OK.
                setResult(Activity.RESULT_OK);
                finish();
                overridePendingTransition(R.anim.slide_saixuan_down, R.anim.slide_saixuan_up);
            }
        });

        layoutRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Going through onBackPressed sets no result, so the static lists stay as they
                // were.
                onBackPressed();
            }
        });

        // Fetch only when nothing has been confirmed yet, or after cleanData. branchList and
        // subject2List play no part in this test.
        if (AuditionLessonFilterActivity.campusList == null && AuditionLessonFilterActivity.subject1List == null
                && AuditionLessonFilterActivity.courseTypeList == null && AuditionLessonFilterActivity.suitGradeList == null) {
            // On this path the rows are filled by initFilterCondition, the view callback.
            _presenter.getFilterConditions();
        }else {
            // Restore: each row gets its cached list, its more flag and the ID passed in, so the
            // previous selection shows again.
            campusAdapter.setCrmFilterData(campusList);
            campusAdapter.setMore(campusMore);
            campusAdapter.setSelectId(campus_id);
            branchAdapter.setCrmFilterData(branchList);
            branchAdapter.setMore(branchMore);
            branchAdapter.setSelectId(branch_id);
            subject1Adapter.setCrmFilterData(subject1List);
            subject1Adapter.setMore(subject1More);
            subject1Adapter.setSelectId(subject_1_id);
            courseTypeAdapter.setCrmFilterData(courseTypeList);
            courseTypeAdapter.setSelectId(course_type);
            suitGradeAdapter.setCrmFilterData(suitGradeList);
            suitGradeAdapter.setMore(suitGradeMore);
            suitGradeAdapter.setSelectId(grade_id);
            // A second-level row is shown only when its cached list has entries; an empty or null
            // list hides it.
            if (Predictor.isNotEmpty(branchList)){
                llBranchSchool.setVisibility(View.VISIBLE);
                branchAdapter.setCrmFilterData(branchList);
                branchAdapter.setMore(branchMore);
                branchAdapter.setSelectId(branch_id);
            }else {
                llBranchSchool.setVisibility(View.GONE);
            }
            if (Predictor.isNotEmpty(subject2List)){
                llSubject2.setVisibility(View.VISIBLE);
                subject2Adapter.setCrmFilterData(subject2List);
                subject2Adapter.setMore(subject2More);
                subject2Adapter.setSelectId(subject_2_id);
            }else {
                llSubject2.setVisibility(View.GONE);
            }
        }

        //校区点击后显示分校
        campusAdapter.setSingleClick(new CrmFilterAdapter.SingleClick() {
            @Override
            public void click(Object o) {
                // Items in this adapter come from dataList.branch, hence the cast. The second row
                // lists campus entries whose pid equals the tapped item's id. When none match, the
                // row is hidden. When campusBeanList is empty, nothing changes.
                ClassFilterResponse.ResultBean.BranchBean bean = (ClassFilterResponse.ResultBean.BranchBean) o;
                List<ClassFilterResponse.ResultBean.CampusBean> dataList = new ArrayList<>();
                // Each tap rebuilds dataList from scratch, so entries from a previously tapped
                // parent are never carried over.
                if (campusBeanList != null && campusBeanList.size() > 0){
                    for (int i = 0 ; i < campusBeanList.size();i ++){
                        if (bean.id.equals(campusBeanList.get(i).pid)){
                            dataList.add(campusBeanList.get(i));
                        }
                    }
                    if (dataList.size() > 0){
                        dealWithBranch(dataList);
                    }else {
                        llBranchSchool.setVisibility(View.GONE);
                    }
                }
            }
        });
        //一级学科点击后显示二级学科
        subject1Adapter.setSingleClick(new CrmFilterAdapter.SingleClick() {
            @Override
            public void click(Object o) {
                ClassFilterResponse.ResultBean.CategoryBean bean = (ClassFilterResponse.ResultBean.CategoryBean) o;
                List<ClassFilterResponse.ResultBean.CategoryBean> dataList = new ArrayList<>();
                // Children are matched by pid against the tapped item's id. For example, tapping
                // id "3" collects every child whose pid is "3".
                for (ClassFilterResponse.ResultBean.CategoryBean subject2Bean : categoryBean2List){
                    if (bean.id.equals(subject2Bean.pid)){
                        dataList.add(subject2Bean);
                    }
                }
                // With no children the row is hidden, rather than keeping the previous parent's
                // entries.
                if (dataList.size() > 0){
                    dealWithSubject2(dataList);
                }else {
                    llSubject2.setVisibility(View.GONE);
                }

            }
        });

    }

    /**
     * Shows at most 6 entries and turns on the "more" item beyond that. For example, 9 matches
     * show the first 6 plus "more"; 6 or fewer turn it off.
     */
    private void dealWithSubject2(List<ClassFilterResponse.ResultBean.CategoryBean> dataList) {
        if (dataList.size() > 6){
            subject2Adapter.setCrmFilterData(dataList.subList(0,6));
            subject2More = true;
            subject2Adapter.setMore(subject2More);
        }else {
            subject2Adapter.setCrmFilterData(dataList);
            subject2More = false;
            subject2Adapter.setMore(subject2More);
        }
        llSubject2.setVisibility(View.VISIBLE);

    }

    /**
     * Same six-entry cut-off as dealWithSubject2, for the children of a tapped first-row item.
     * branchMore is static, so the flag carries into the next restore.
     */
    private void dealWithBranch(List<ClassFilterResponse.ResultBean.CampusBean> dataList) {
        if (dataList.size() > 6){
            branchAdapter.setCrmFilterData(dataList.subList(0,6));
            branchMore = true;
            branchAdapter.setMore(branchMore);
        }else {
            branchAdapter.setCrmFilterData(dataList);
            branchMore = false;
            branchAdapter.setMore(branchMore);
        }
        llBranchSchool.setVisibility(View.VISIBLE);
    }


    @Override
    public void initFilterCondition(ClassFilterResponse.ResultBean dataList) {

        // Every more flag starts false here; only rows that overflow turn theirs on.
        campusMore = false;
        branchMore = false;
        subject1More = false;
        subject2More = false;
        suitGradeMore = false;

        // campusBeanList keeps any earlier value when the response carries no campus list.
        if (dataList.campus != null)
            campusBeanList = dataList.campus;

        // The threshold here is six or more, so exactly 6 entries show all six plus more, while 4
        // entries show all four with more off.
        if (dataList.branch != null && dataList.branch.size() >= 6) {
            campusAdapter.setCrmFilterData(dataList.branch.subList(0, 6));
            campusMore = true;
            campusAdapter.setMore(campusMore);
        } else
            campusAdapter.setCrmFilterData(dataList.branch);
            // The else has no braces, so this line runs in both cases and branchBeans always holds
            // the full list, even when it is null.
            branchBeans = dataList.branch;

        categoryBean1List = new ArrayList<>();
        categoryBean2List = new ArrayList<>();

        // dataList.category must be non-null for this loop. Entries with an empty or null pid
        // become top-level subjects; the rest are children kept for the tap cascade.
        for (ClassFilterResponse.ResultBean.CategoryBean categoryBean : dataList.category) {
            if(TextUtils.isEmpty(categoryBean.pid)) {
                categoryBean1List.add(categoryBean);
            }
            if (!TextUtils.isEmpty(categoryBean.pid)){
                categoryBean2List.add(categoryBean);
            }
        }
        if (categoryBean1List.size() >= 6) {
            subject1Adapter.setCrmFilterData(categoryBean1List.subList(0, 6));
            subject1More = true;
            subject1Adapter.setMore(subject1More);
        } else {
            subject1Adapter.setCrmFilterData(categoryBean1List);
        }
        // The course type list is shown whole, with no more item.
        courseTypeAdapter.setCrmFilterData(dataList.course_type);

        if (dataList.grade != null && dataList.grade.size() >= 6) {
            suitGradeAdapter.setCrmFilterData(dataList.grade.subList(0, 6));
            suitGradeMore = true;
            suitGradeAdapter.setMore(suitGradeMore);
        } else
            suitGradeAdapter.setCrmFilterData(dataList.grade);
            // As with branchBeans, this runs in both cases and keeps the full grade list for the
            // grade screen and the single-check handler.
            gradeList = dataList.grade;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Canceled results are ignored, and each branch also requires the matching result code.
        if (resultCode != Activity.RESULT_CANCELED) {
            if (requestCode == Constants.RequestCode.FILTER_GRADE && resultCode == Constants.ResultCode.FILTER_GRADE) {
                // key is the picked position in gradeList. The whole list, not just the first six,
                // is then shown.
                int key = data.getIntExtra("key", -1);
                clearGradeList();
                gradeList.get(key).setCheck(true);
                suitGradeAdapter.setCrmFilterData(gradeList);
                suitGradeAdapter.notifyDataSetChanged();
            } else if (requestCode == Constants.RequestCode.FILTER_BRANCH && resultCode == Constants.ResultCode.FILTER_BRANCH) {
                // The branch screen returns an id string, which realPosition maps back to an index
                // in branchBeans.
                String key = data.getStringExtra("key");
                clearBranchList();
                branchBeans.get(realPosition(key)).setCheck(true);
                // The first row then shows all of branchBeans rather than the first six.
                campusAdapter.setCrmFilterData(branchBeans);

            }
        }
    }

    /**
     * Finds the first branch whose id equals key; with ids [a, b, c] and key "b" it returns 1. No
     * match returns 0, so the first branch gets checked. key must be non-null, since equals is
     * called on it.
     */
    public int realPosition(String key) {
        int position = 0;
        for (int i = 0; i < branchBeans.size(); i++) {
            if (key.equals(branchBeans.get(i).getId())) {
                position = i;
                break;
            }
        }
        return position;
    }


    @Override
    public void onBackPressed() {
        // Finishes with the same slide transition as confirm but sets no result. Closing by back
        // or by tapping the background therefore leaves the static lists unchanged.
        finish();
        overridePendingTransition(R.anim.slide_saixuan_down, R.anim.slide_saixuan_up);
    }
}
