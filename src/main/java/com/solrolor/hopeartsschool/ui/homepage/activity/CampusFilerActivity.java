/*
 * Shows a list of grades passed in by the caller and returns the position of the one that is
 * tapped. startFrom serializes the list under "date" and launches with code 22. onViewCreated
 * reads the list and fills the adapter. The screen has no presenter logic of its own.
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
import com.solrolor.www.lib.mvp.BaseRxPresenter;
import com.solrolor.www.lib.mvp.IBaseView;
import com.solrolor.www.lib.tools.launcher.LauncherManager;

import java.io.Serializable;
import java.util.List;

public class CampusFilerActivity extends BaseActivity<IBaseView, BaseRxPresenter<IBaseView>> implements IBaseView {

    private List<ClassFilterResponse.ResultBean.GradeBean> gradeList;
    GradeFilterAdapter gradeFilterAdapter;

    @Bind(R.id.campus)
    RecyclerView campus;

    public static void startFrom(Activity context, List<ClassFilterResponse.ResultBean.GradeBean> gradeList) {
        Intent intent = new Intent(context, CampusFilerActivity.class);
        // The list's runtime class must implement Serializable, or this cast throws.
        intent.putExtra("date", (Serializable) gradeList);
        // 22 is used both as the request code here and as the result code in the click handler.
        LauncherManager.getLauncher().launchForResult(context, intent, 22);
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        gradeList = (List<ClassFilterResponse.ResultBean.GradeBean>) getIntent().getSerializableExtra("date");
        gradeFilterAdapter = new GradeFilterAdapter();
        campus.setLayoutManager(new LinearLayoutManager(this));
        campus.setAdapter(gradeFilterAdapter);
        gradeFilterAdapter.refresh(gradeList);
        gradeFilterAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object item) {
                Intent intent = new Intent();
                // Only the tapped position is returned, not the grade. The caller must index into
                // the same list it passed in.
                intent.putExtra("key", position);
                // The caller must check for 22, not RESULT_OK.
                setResult(22, intent);
                finish();
            }
        });
    }

    @Override
    protected BaseRxPresenter createPresenterInstance() {
        // An empty anonymous subclass. This screen never calls its presenter.
        return new BaseRxPresenter<IBaseView>() {
        };
    }

    @Override
    protected int getLayoutId() {
        // Uses the same layout as BranchFilerActivity, which is why the RecyclerView id is campus.
        return R.layout.activity_filter_grade;
    }
}
