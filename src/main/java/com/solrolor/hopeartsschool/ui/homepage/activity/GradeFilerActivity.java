/*
 * Shows a list of grades handed over by the caller and returns the position of the tapped row. The
 * list travels as a serializable intent extra, is read back in onViewCreated and given to
 * GradeFilterAdapter, and a row click ends the screen with that position as its result.
 */
package com.solrolor.hopeartsschool.ui.homepage.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;

import com.coding.qzy.baselibrary.widget.adapter.BaseRecyclerAdapter;
import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.data.model.response.ClassFilterResponse;
import com.solrolor.hopeartsschool.ui.base.BaseActivity;
import com.solrolor.hopeartsschool.ui.homepage.adapter.GradeFilterAdapter;
import com.solrolor.hopeartsschool.utils.Constants;
import com.solrolor.www.lib.mvp.BaseRxPresenter;
import com.solrolor.www.lib.mvp.IBaseView;
import com.solrolor.www.lib.tools.launcher.LauncherManager;

import java.io.Serializable;
import java.util.List;

public class GradeFilerActivity extends BaseActivity<IBaseView, BaseRxPresenter<IBaseView>> implements IBaseView {

    @Bind(R.id.campus)
    RecyclerView campus;

    private List<ClassFilterResponse.ResultBean.GradeBean> gradeList;

    GradeFilterAdapter gradeFilterAdapter;

    /**
     * The cast requires the runtime list to implement Serializable, otherwise it throws
     * ClassCastException; the request code is Constants.RequestCode.FILTER_GRADE.
     */
    public static void startFrom(Activity context, List<ClassFilterResponse.ResultBean.GradeBean> gradeList) {
        Intent intent = new Intent(context, GradeFilerActivity.class);
        intent.putExtra("date", (Serializable) gradeList);
        LauncherManager.getLauncher().launchForResult(context, intent, Constants.RequestCode.FILTER_GRADE);
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        // Unchecked cast back from the "date" extra written by startFrom, so the key must match
        // the one used there.
        gradeList = (List<ClassFilterResponse.ResultBean.GradeBean>) getIntent().getSerializableExtra("date");
        gradeFilterAdapter = new GradeFilterAdapter();
        campus.setLayoutManager(new LinearLayoutManager(this));
        campus.setAdapter(gradeFilterAdapter);
        gradeFilterAdapter.refresh(gradeList);
        gradeFilterAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<ClassFilterResponse.ResultBean.GradeBean>() {
            @Override
            public void onItemClick(int position, ClassFilterResponse.ResultBean.GradeBean data) {
                // Only the index is returned, under "key", so the caller must look it up in the
                // same list it passed in; the result code is Constants.ResultCode.FILTER_GRADE,
                // not RESULT_OK.
                Intent intent = new Intent();
                intent.putExtra("key", position);
                setResult(Constants.ResultCode.FILTER_GRADE, intent);
                finish();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_filter_grade;
    }

    @Override
    protected BaseRxPresenter createPresenterInstance() {
        return new BaseRxPresenter<IBaseView>() {
        };
    }
}
