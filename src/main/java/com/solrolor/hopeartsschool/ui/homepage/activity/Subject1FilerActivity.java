/*
 * Shows a list of grade choices passed in by the caller and returns the picked position. startFrom
 * puts the list in the intent, and onViewCreated reads it back and fills GradeFilterAdapter. An
 * item tap sets the result and finishes the screen.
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

public class Subject1FilerActivity extends BaseActivity<IBaseView, BaseRxPresenter<IBaseView>> implements IBaseView {

    @Bind(R.id.campus)
    RecyclerView campus;

    GradeFilterAdapter gradeFilterAdapter;

    private List<ClassFilterResponse.ResultBean.GradeBean> gradeList;

    public static void startFrom(Activity context, List<ClassFilterResponse.ResultBean.GradeBean> gradeList) {

        Intent intent = new Intent(context, Subject1FilerActivity.class);

        // The list must be Serializable at runtime, for example an ArrayList, or this cast throws.
        intent.putExtra("date", (Serializable) gradeList);

        // 22 is the request code the caller matches in its result handling.
        LauncherManager.getLauncher().launchForResult(context, intent, 22);
    }


    @Override
    protected void onViewCreated() {
        super.onViewCreated();


        // The list is read back under the same "date" key used in startFrom.
        gradeList = (List<ClassFilterResponse.ResultBean.GradeBean>) getIntent().getSerializableExtra("date");


        gradeFilterAdapter = new GradeFilterAdapter();
        campus.setLayoutManager(new LinearLayoutManager(this));
        campus.setAdapter(gradeFilterAdapter);
        gradeFilterAdapter.refresh(gradeList);

        // The tapped index goes back under "key" with result code 22, not RESULT_OK, so callers
        // must check for 22.
        gradeFilterAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object o) {
                Intent intent = new Intent();
                intent.putExtra("key", position);
                setResult(22, intent);
                Subject1FilerActivity.this.finish();
            }
        });

    }

    @Override
    protected BaseRxPresenter createPresenterInstance() {
        // An empty anonymous presenter is returned because this screen makes no presenter calls.
        return new BaseRxPresenter<IBaseView>() {
        };
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_filter_grade;
    }
}
