/*
 * Shows a slide-down filter panel where the user picks a class, a type and a date range for
 * make-up students, and returns the date range to the caller. Class and type options come from the
 * presenter on first use and are then kept in the static classList, typeList and classMore, so
 * later openings reuse them without a fetch; cleanData drops that cache. The incoming class_id and
 * type preselect items only when the cache is used. The date row opens DateSelectActivity, whose
 * result fills startDate and endDate, and confirm stores the adapter data in the statics and
 * returns the dates with RESULT_OK.
 */
package com.solrolor.hopeartsschool.ui.homepage.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.dao.User;
import com.solrolor.hopeartsschool.data.model.response.GetStudentFilterResponse;
import com.solrolor.hopeartsschool.ui.base.BaseActivity;
import com.solrolor.hopeartsschool.ui.homepage.adapter.CrmFilterAdapter;
import com.solrolor.hopeartsschool.ui.homepage.presenter.MakeUpStudentFilterPresenter;
import com.solrolor.hopeartsschool.ui.homepage.view.MakeUpStudentFilterView;
import com.solrolor.hopeartsschool.utils.Constants;
import com.solrolor.hopeartsschool.utils.UserInfoManager;
import com.solrolor.www.lib.tools.UUi;
import com.solrolor.www.lib.tools.launcher.LauncherManager;

import java.util.List;

public class MakeUpStudentFilterActivity extends BaseActivity<MakeUpStudentFilterView, MakeUpStudentFilterPresenter>
        implements MakeUpStudentFilterView {


    /**
     * 班级数据。
     */
    public static List<CrmFilterAdapter.ICrmFilter> classList = null;

    /**
     * 类型数据。
     */
    public static List<CrmFilterAdapter.ICrmFilter> typeList = null;


    @Bind(R.id.rv_class)
    RecyclerView rvClass;
    @Bind(R.id.rv_type)
    RecyclerView rvType;
    @Bind(R.id.tv_date)
    TextView tvDate;
    @Bind(R.id.confirmFilter)
    TextView confirmFilter;
    @Bind(R.id.resetFilter)
    TextView resetFilter;
    @Bind(R.id.ll_date)
    LinearLayout llDate;
    @Bind(R.id.layout_root)
    LinearLayout layoutRoot;

    /**
     * Static like the lists so a reopened panel can restore the more entry without fetching again;
     * set in initFilterCondition.
     */
    private static boolean classMore;


    private CrmFilterAdapter classAdapter;
    private CrmFilterAdapter typeAdapter;

    /**
     * Read only for its employee id when the options are fetched.
     */
    private User user;


    // 筛选的开始和结束日期
    private String startDate;
    /**
     * Set from DateSelectActivity's result and cleared to an empty string by reset; confirm
     * returns the current value as end_time.
     */
    private String endDate;

    // 当前班级和类型
    private String classId;
    private String typeId;


    @Override
    protected MakeUpStudentFilterPresenter createPresenterInstance() {
        return new MakeUpStudentFilterPresenter();
    }

    /**
     * 清除数据。
     */
    public static void cleanData() {
        // With both lists null, the next initView fetches from the presenter again; classMore is
        // left as it is until new data arrives.
        classList = null;
        typeList = null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_make_up_student_filter;
    }

    /**
     * 开始筛选，通过此启动。
     */
    public static void startFrom(Context context, String classId, String typeId) {
        // The context must be an Activity for these casts; the result returns to it under
        // Constants.RequestCode.FILTER.
        UUi.becomeDark((Activity) context, 0.5f);
        Bundle bundle = new Bundle();
        bundle.putString("class_id", classId);
        bundle.putString("type", typeId);


        LauncherManager.getLauncher().launchForResult((Activity) context,
                MakeUpStudentFilterActivity.class,
                bundle,
                Constants.RequestCode.FILTER);

        ((Activity) context).overridePendingTransition(R.anim.slide_saixuan_down, R.anim.slide_saixuan_up);
    }


    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        user = UserInfoManager.getUser();

        // 获取数据
        Bundle mBundle = getIntent().getExtras();
        // Relies on the extras bundle built by startFrom, so these keys must match the ones it
        // puts.
        classId = mBundle.getString("class_id");
        typeId = mBundle.getString("type");

        initView();
    }

    private void initView() {

        // Both grids show three options per row.
        GridLayoutManager classManager = new GridLayoutManager(visitActivity(), 3);
        GridLayoutManager typeManager = new GridLayoutManager(visitActivity(), 3);
        rvClass.setLayoutManager(classManager);
        rvType.setLayoutManager(typeManager);

        // The class list allows the extra more entry labelled by the IMore below, while the type
        // list is single-choice only.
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

        typeAdapter = new CrmFilterAdapter(visitActivity(), CrmFilterAdapter.Type.Single);

        rvClass.setAdapter(classAdapter);
        rvType.setAdapter(typeAdapter);

        resetFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset clears selections and the date range but keeps the loaded options; nothing
                // reaches the caller until confirm.
                classAdapter.clearCheckNoAll();
                typeAdapter.clearCheckNoAll();
                startDate = "";
                endDate = "";
                tvDate.setText("");
            }
        });

        confirmFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Class and type choices reach the caller only through these static lists; the
                // intent carries just the two dates.
                classList = classAdapter.getData();
                typeList = typeAdapter.getData();

                Intent intent = new Intent();
                intent.putExtra("start_time", startDate);
                intent.putExtra("end_time", endDate);
                setResult(RESULT_OK, intent);
                finish();
                overridePendingTransition(R.anim.slide_saixuan_down, R.anim.slide_saixuan_up);
            }
        });

        // A tap on the root area closes the panel the same way as back.
        layoutRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Both null means no cache, so the options are fetched and class_id and type are not
        // applied. If only one list is null, the else branch passes that null to setCrmFilterData.
        if (classList == null && typeList == null) {
            _presenter.getFilterConditions(user.getEmployee_id());
        } else {
            // 当前班级
            classAdapter.setCrmFilterData(classList);
            classAdapter.setMore(classMore);
            classAdapter.setSelectId(classId);
            typeAdapter.setCrmFilterData(typeList);
            typeAdapter.setSelectId(typeId);
        }
    }


    /**
     * Closes without setResult, so the caller gets a cancelled result and no dates.
     */
    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.slide_saixuan_down, R.anim.slide_saixuan_up);
    }


    @OnClick(R.id.ll_date)
    public void onViewClicked() {
        // The chosen range comes back through onActivityResult under DATE_SELECT.
        DateSelectActivity.startFrom(visitActivity());
    }

    @Override
    public void initFilterCondition(GetStudentFilterResponse.ResultBean result) {
        // classMore is reset first so a fresh, shorter list does not keep the earlier flag. With 8
        // classes, the first 6 are shown and more is set; with 5 classes or a null list, all are
        // passed as they are and setMore is not called.
        classMore = false;
        // 班级达到6个时只显示前6个，并显示更多
        if (result.goods == null || result.goods.size() < 6) {
            classAdapter.setCrmFilterData(result.goods);
        } else {
            classAdapter.setCrmFilterData(result.goods.subList(0, 6));
            classMore = true;
            classAdapter.setMore(classMore);
        }

        // The types are shown in full, with no limit.
        typeAdapter.setCrmFilterData(result.statusX);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Other requests and cancelled results are ignored, so data is read only when it carries
        // start and end; the label joins them with a hyphen.
        if (resultCode == Activity.RESULT_OK && requestCode == Constants.RequestCode.DATE_SELECT) {
            startDate = data.getStringExtra("start");
            endDate = data.getStringExtra("end");
            tvDate.setText(startDate + "-" + endDate);
        }


    }
}
