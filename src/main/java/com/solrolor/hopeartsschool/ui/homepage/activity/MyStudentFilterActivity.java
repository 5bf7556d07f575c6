/*
 * Lets the user pick a class, a status and a birthday time range, then returns the choice to the
 * caller. The caller passes its current selections through startFrom. Option lists come from
 * MyStudentFilterPresenter on first use; after a confirm they sit in static fields, so later opens
 * rebuild the grids without a request and reapply the passed ids. Confirm copies the adapters'
 * data into those static lists for the caller to read and returns the birthday values as extras.
 * Tapping outside or pressing back closes the screen with no result.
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
import butterknife.OnClick;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.dao.User;
import com.solrolor.hopeartsschool.data.model.response.StudentConditionResponse;
import com.solrolor.hopeartsschool.ui.base.BaseActivity;
import com.solrolor.hopeartsschool.ui.homepage.adapter.CrmFilterAdapter;
import com.solrolor.hopeartsschool.ui.homepage.presenter.MyStudentFilterPresenter;
import com.solrolor.hopeartsschool.ui.homepage.view.MyStudentFilterView;
import com.solrolor.hopeartsschool.utils.Constants;
import com.solrolor.hopeartsschool.utils.UserInfoManager;
import com.solrolor.www.lib.tools.UUi;
import com.solrolor.www.lib.tools.launcher.LauncherManager;

import java.util.List;

//我的学员筛选
public class MyStudentFilterActivity extends BaseActivity<MyStudentFilterView, MyStudentFilterPresenter> implements MyStudentFilterView {

    @Bind(R.id.rv_class)
    RecyclerView rvClass;
    @Bind(R.id.rv_status)
    RecyclerView rvStatus;
    @Bind(R.id.tv_birthday)
    TextView tvBirthday;
    @Bind(R.id.ll_birthday)
    LinearLayout llBirthday;
    @Bind(R.id.confirmFilter)
    TextView confirmFilter;
    @Bind(R.id.resetFilter)
    TextView resetFilter;
    @Bind(R.id.layout_root)
    LinearLayout layoutRoot;
    private CrmFilterAdapter statusAdapter;
    private CrmFilterAdapter classAdapter;
    private User user;
    private String classId;
    private String statusId;
    /**
     * Request code for BirthdaySelectActivity, matched in onActivityResult.
     */
    private static final int REQUEST_CLASS_STATISTICS_TIME_CODE = 32;
    /**
     * Cached filter conditions kept across launches. They decide the class "more" entry on restore
     * and are passed on to the birthday picker.
     */
    private static StudentConditionResponse.ResultBean result;
    /**
     * These lists are static so the caller can read the confirmed selections after this activity
     * finishes. They are null until the first confirm and again after cleanData.
     */
    public static List<CrmFilterAdapter.ICrmFilter> classList = null;
    public static List<CrmFilterAdapter.ICrmFilter> statusList = null;
    private boolean classMore;

    String timeCode = "D1";//选择时间的code
    String timeName = "今天";//名称
    boolean typeCode = true;//判断自定义还是下拉选中的时间，true下拉中选择的，false为自定义的
    String start = null;//自定义开始时间
    String end = null;//自定义结束时间

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_student_filter;
    }

    /**
     * Dims the calling activity via UUi.becomeDark, then launches for Constants.RequestCode.FILTER
     * with a slide animation, so the caller's onActivityResult receives the confirm.
     */
    public static void startFrom(Context context, String classId, String statusId, String birthdayName, boolean type, String code, String start, String end) {
        UUi.becomeDark((Activity) context, 0.5f);
        Bundle bundle = new Bundle();
        bundle.putString("class_id", classId);
        bundle.putString("status_id", statusId);
        bundle.putString("birthday_name", birthdayName);
        bundle.putBoolean("type_code", type);
        bundle.putString("code", code);
        bundle.putString("start", start);
        bundle.putString("end", end);
        LauncherManager.getLauncher().launchForResult((Activity) context, MyStudentFilterActivity.class, bundle, Constants.RequestCode.FILTER);
        ((Activity) context).overridePendingTransition(R.anim.slide_saixuan_down, R.anim.slide_saixuan_up);
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        user = UserInfoManager.getUser();
        Bundle bundle = getIntent().getExtras();
        classId = bundle.getString("class_id");
        statusId = bundle.getString("status_id");
        timeName = bundle.getString("birthday_name");
        // type_code defaults to true when absent, which marks a preset choice rather than a custom
        // range.
        typeCode = getIntent().getBooleanExtra("type_code", true);
        timeCode = getIntent().getStringExtra("code");
        start = getIntent().getStringExtra("start");
        end = getIntent().getStringExtra("end");
        initView();

    }

    private void initView() {
        GridLayoutManager classManager = new GridLayoutManager(visitActivity(), 3);
        GridLayoutManager statusManager = new GridLayoutManager(visitActivity(), 3);
        rvClass.setLayoutManager(classManager);
        rvStatus.setLayoutManager(statusManager);

        // The class grid can end with an extra 全部班级 entry once setMore(true) is applied; the
        // status grid is a plain single choice.
        classAdapter = new CrmFilterAdapter(visitActivity(), CrmFilterAdapter.Type.MoreAndSingle);
        classAdapter.setiMore(new CrmFilterAdapter.IMore() {
            @Override
            public String moreText() {
                return "全部班级";
            }

            @Override
            public void moreOnClick() {

            }
        });
        statusAdapter = new CrmFilterAdapter(visitActivity(), CrmFilterAdapter.Type.Single);

        rvClass.setAdapter(classAdapter);
        rvStatus.setAdapter(statusAdapter);

        resetFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset clears class, status and the whole birthday choice, custom range included.
                classAdapter.clearCheckNoAll();
                statusAdapter.clearCheckNoAll();
                timeCode = "";
                timeName = "";
                typeCode = true;
                start = null;
                end = null;
                tvBirthday.setText("");
            }
        });

        confirmFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapters' full lists, with their check states, become the static results; no
                // class or status value is put in the intent.
                classList = classAdapter.getData();
                statusList = statusAdapter.getData();
                Intent intent = new Intent();
                intent.putExtra("birthday_name", timeName);
                intent.putExtra("type_code", typeCode);
                intent.putExtra("code", timeCode);
                intent.putExtra("start", start);
                intent.putExtra("end", end);
                setResult(RESULT_OK, intent);
                finish();
                overridePendingTransition(R.anim.slide_saixuan_down, R.anim.slide_saixuan_up);
            }
        });

        // Tapping outside the content closes the screen without setResult, so the caller gets
        // RESULT_CANCELED and keeps its old filter.
        layoutRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // When both lists are null, no confirm has happened since the last cleanData, so the
        // options are fetched; otherwise the cached lists are reused and the caller's ids are
        // re-selected.
        if (classList == null && statusList == null) {
            _presenter.getFilterConditions(user.getEmployee_id());
        } else {
            classAdapter.setCrmFilterData(classList);
            // Recomputed from the cached result because classMore is not static; for example, 8
            // cached goods gives true and 5 gives false.
            classMore = result != null && result.goods != null && result.goods.size() >= 6;
            classAdapter.setMore(classMore);
            classAdapter.setSelectId(classId);
            statusAdapter.setCrmFilterData(statusList);
            statusAdapter.setSelectId(statusId);
        }

        // A null or empty name, as after a reset, leaves the birthday text as laid out.
        if (!TextUtils.isEmpty(timeName))
            tvBirthday.setText(timeName);

    }

    @Override
    protected MyStudentFilterPresenter createPresenterInstance() {
        return new MyStudentFilterPresenter();
    }

    @OnClick(R.id.ll_birthday)
    public void onViewClicked() {
        // Passes the cached conditions and the current birthday choice so the picker can open on
        // it.
        BirthdaySelectActivity.startFrom(visitActivity(), REQUEST_CLASS_STATISTICS_TIME_CODE, result, typeCode, timeCode, start, end);
    }

    public static void cleanData() {
        classList = null;
        statusList = null;
    }

    /**
     * Closes with the slide animation and no result, the same as tapping outside.
     */
    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.slide_saixuan_down, R.anim.slide_saixuan_up);
    }

    @Override
    public void initFilterCondition(StudentConditionResponse.ResultBean result) {
        // Stored statically so later launches can skip the request.
        MyStudentFilterActivity.result = result;
        classMore = false;
        // Six or more classes show only the first six plus the more entry; for example, 10 goods
        // show six. Fewer show all of them without it.
        if (result.goods != null && result.goods.size() >= 6) {
            classAdapter.setCrmFilterData(result.goods.subList(0, 6));
            classMore = true;
            classAdapter.setMore(classMore);
        } else {
            classAdapter.setCrmFilterData(result.goods);
        }
        statusAdapter.setCrmFilterData(result.statusX);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so cancelling the birthday picker keeps the current choice.
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                case REQUEST_CLASS_STATISTICS_TIME_CODE:
                    typeCode = data.getBooleanExtra("type_code", true);
                    // A preset choice clears the custom range. A custom range clears the preset
                    // code and builds the label as start + 至 + end; for example, S and E give S至E.
                    if (typeCode) {
                        start = null;
                        end = null;
                        timeCode = data.getStringExtra("code");
                        timeName = data.getStringExtra("code_name");
                    } else {
                        timeCode = null;
                        start = data.getStringExtra("start");
                        end = data.getStringExtra("end");
                        timeName = start + "至" + end;
                    }
                    tvBirthday.setText(timeName);
                    break;
            }
        }
    }
}
