/*
 * Shows a list of grade entries handed over by the caller and returns the tapped row's position as
 * the activity result. startFrom puts the list into the "date" extra and launches with request
 * code 22. onViewCreated reads that list back, shows it through a GradeFilterAdapter in a vertical
 * list, and on a click sets result code 22 with the position under "key" before finishing. The
 * presenter is an empty anonymous subclass with nothing of its own.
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

public class Subject2FilerActivity extends BaseActivity<IBaseView, BaseRxPresenter<IBaseView>> implements IBaseView {
    public static void startFrom(Activity context, List<ClassFilterResponse.ResultBean.GradeBean> gradeList) {
        final Intent intent = new Intent(context, Subject2FilerActivity.class);
        // The cast needs the list's runtime class to implement Serializable; a list that does not
        // throws ClassCastException here.
        intent.putExtra("date", ((Serializable) gradeList));
        LauncherManager.getLauncher().launchForResult(context, intent, 22);
    }

    GradeFilterAdapter gradeFilterAdapter;
    private List<ClassFilterResponse.ResultBean.GradeBean> gradeList;
    @Bind(R.id.campus)
    RecyclerView campus;

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        // This is an unchecked cast. If the activity was started without the extra, the value is
        // null and that null is passed to refresh.
        gradeList = (List<ClassFilterResponse.ResultBean.GradeBean>) getIntent().getSerializableExtra("date");
        gradeFilterAdapter = new GradeFilterAdapter();
        campus.setLayoutManager(new LinearLayoutManager(this));
        campus.setAdapter(gradeFilterAdapter);
        gradeFilterAdapter.refresh(gradeList);
        gradeFilterAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object o) {
                final Intent intent = new Intent();
                // Only the index into gradeList is returned, so the caller must map it back
                // against the same list it passed in.
                intent.putExtra("key", position);
                // The result code is 22, the same number as the request code in startFrom, rather
                // than RESULT_OK.
                setResult(22, intent);
                finish();
            }
        });

    }

    @Override
    protected BaseRxPresenter createPresenterInstance() {
        return new BaseRxPresenter<IBaseView>() {
        };
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_filter_grade;
    }



}
