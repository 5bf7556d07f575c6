/*
 * Shows a slide-down filter panel over the caller, with campus choices in a three-column grid and
 * a selected time range, and returns the choices when the user confirms. startFrom packs the
 * current filter into extras and launches for a result; onViewCreated reads the extras back and
 * initView wires up the grid and the buttons. Campus options come either from the presenter, which
 * answers through initFilterCondition, or from the static classList and result saved by an earlier
 * confirm. A reopened panel therefore skips the request until cleanData drops the saved list. The
 * chosen campuses go back through classList, and the time fields go back in the result intent.
 */
package com.solrolor.hopeartsschool.ui.homedata.avtivity;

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
import com.solrolor.hopeartsschool.data.model.response.GetEmpDataAuthCampusResponse;
import com.solrolor.hopeartsschool.ui.base.BaseActivity;
import com.solrolor.hopeartsschool.ui.homedata.adapter.BiDataFilterAdapter;
import com.solrolor.hopeartsschool.ui.homedata.presenter.BiDataFilterPresenter;
import com.solrolor.hopeartsschool.ui.homedata.view.BiDataFilterView;
import com.solrolor.hopeartsschool.utils.UserInfoManager;
import com.solrolor.www.lib.tools.UUi;
import com.solrolor.www.lib.tools.launcher.LauncherManager;

import java.util.List;

public class BiDataFilterActivity extends BaseActivity<BiDataFilterView, BiDataFilterPresenter>
        implements BiDataFilterView
{
    /**
     * Request code matched in onActivityResult; a result carrying this code replaces the time
     * fields and the label.
     */
    private static final int REQUEST_CLASS_STATISTICS_TIME_CODE = 32;

    @Bind(R.id.rv_class)
    RecyclerView rvClass;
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

    private BiDataFilterAdapter classAdapter;
    private User user;

    private String classId;
    private String statusId;
    /**
     * Last presenter response, kept static so a later instance can work out whether the list had
     * six or more entries.
     */
    private static GetEmpDataAuthCampusResponse.ResultBean result = null;


    /**
     * Time filter state: typeCode true means a preset timeCode labelled by timeName, and false
     * means a custom range in start and end. onViewCreated overwrites all of these from the launch
     * extras.
     */
    String timeCode = "D1";
    String timeName = "今天";
    boolean typeCode = true; // 点击保存才算用户生效。
    String start = null;
    String end = null;

    /**
     * Shared by all instances: confirm sets it to the adapter's data, the next panel reuses it
     * instead of requesting again, and cleanData resets it to null.
     */
    public static List<BiDataFilterAdapter.ICrmFilter> classList = null;
    private boolean classMore;

    /**
     * Dims the caller to half brightness, then launches this panel with request code 4, so the
     * caller receives the result under code 4. context must be an Activity because it is cast.
     */
    public static void startFrom(Context context, String classId, String statusId, String birthdayName, boolean typeCode,
                                 String code, String start, String end)
    {
        UUi.becomeDark(((Activity) context), 0.5f);
        Bundle bundle = new Bundle();
        bundle.putString("class_id", classId);
        bundle.putString("status_id", statusId);

        bundle.putString("birthday_name", birthdayName);

        bundle.putBoolean("type_code", typeCode);
        bundle.putString("code", code);
        bundle.putString("start", start);
        bundle.putString("end", end);

        LauncherManager.getLauncher().launchForResult(((Activity) context), BiDataFilterActivity.class,
                bundle, 4);
        ((Activity) context).overridePendingTransition(R.anim.slide_saixuan_down, R.anim.slide_saixuan_up);

    }

    public static void cleanData() {
        classList = null;
    }

    @Override
    protected BiDataFilterPresenter createPresenterInstance()
    {
        return new BiDataFilterPresenter();
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_bi_data_filter;
    }

    @Override
    protected void onViewCreated()
    {
        super.onViewCreated();
        user = UserInfoManager.getUser();
        Bundle bundle = getIntent().getExtras();
        classId = bundle.getString("class_id");
        statusId = bundle.getString("status_id");
        timeName = bundle.getString("birthday_name");

        // The boolean falls back to true when the extra is absent, while a missing string extra
        // reads as null.
        typeCode = getIntent().getBooleanExtra("type_code", true);
        timeCode = getIntent().getStringExtra("code");
        start = getIntent().getStringExtra("start");
        end = getIntent().getStringExtra("end");


        initView();
    }

    private void initView()
    {
        GridLayoutManager classManager = new GridLayoutManager(visitActivity(), 3);
        rvClass.setLayoutManager(classManager);
        classAdapter = new BiDataFilterAdapter(visitActivity(), BiDataFilterAdapter.Type.MoreAndSingle);
        // The extra entry gets a fixed label and does nothing when tapped.
        classAdapter.setiMore(new BiDataFilterAdapter.IMore()
        {
            @Override
            public String moreText()
            {
                return "全部分校";
            }

            @Override
            public void moreOnClick()
            {
            }
        });
        rvClass.setAdapter(classAdapter);

        resetFilter.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                //重置就是清空数据
                classAdapter.clearCheckNoAll();
                // Reset clears the campus checks, the preset code and the label; typeCode, start
                // and end keep their values and are still sent on confirm.
                timeCode = "";
                timeName = "";
                tvBirthday.setText("");
            }
        });
        confirmFilter.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Storing the adapter data in the static classList both hands the selection to the
                // caller and lets the next panel skip the request.
                classList = classAdapter.getData();

                Intent intent = new Intent();

                intent.putExtra("birthday_name",timeName);
                intent.putExtra("type_code",typeCode);
                intent.putExtra("code",timeCode);
                intent.putExtra("start", start);
                intent.putExtra("end", end);
                setResult(RESULT_OK,intent);
                finish();
                overridePendingTransition(R.anim.slide_saixuan_down, R.anim.slide_saixuan_up);

            }
        });

        // A tap that reaches the root layout closes the panel the same way as Back, without
        // setting a result.
        layoutRoot.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                onBackPressed();
            }
        });

        // With no saved list a fresh request is made, and initFilterCondition fills the grid
        // later.
        if (classList == null)
        {
            _presenter.getFilterConditions(user.getEmployee_id());
        }
        else
        {
            classAdapter.setCrmFilterData(classList);
            // Example: a saved result with 8 entries gives classMore true, and one with 5 entries
            // gives false; a null result or null data also gives false.
            classMore = result != null && result.data != null && result.data.size() >= 6;
            classAdapter.setMore(classMore);
            // Restores the previously chosen campus from the launch extras.
            classAdapter.setSelectId(classId);
        }
        if (!TextUtils.isEmpty(timeName)) {
            tvBirthday.setText(timeName);
        }

    }

    @OnClick(R.id.ll_birthday)
    public void onViewClicked()
    {
    }

    @Override
    public void onBackPressed()
    {
        // Finishes without calling setResult, so the caller does not get RESULT_OK for this close.
        finish();
        overridePendingTransition(R.anim.slide_saixuan_down, R.anim.slide_saixuan_up);
    }

    @Override
    public void initFilterCondition(GetEmpDataAuthCampusResponse.ResultBean result)
    {
        // Saves the response for later instances before filling the grid.
        BiDataFilterActivity.result = result;


        classMore = false;
        //班级数据
        if (!(result.data != null && result.data.size() >= 6)) {
            classAdapter.setCrmFilterData(result.data);
        } else {
            classAdapter.setCrmFilterData(result.data.subList(0, 6));
            classMore = true;
            classAdapter.setMore(classMore);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK)
        {return;}

        switch (requestCode)
        {
            case REQUEST_CLASS_STATISTICS_TIME_CODE:
                typeCode = data.getBooleanExtra("type_code", true);
                // A preset choice clears the custom range. A custom range clears the code and
                // builds the label from both ends, so start A and end B give "A至B".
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
            default:
                break;
        }
    }
}
