/*
 * Shows a list of branches passed in by the caller and returns the id of the one that is tapped.
 * startFrom serializes the list under "date" and launches with the FILTER_BRANCH request code.
 * onViewCreated reads the list back and fills the adapter. Tapping the search bar opens
 * SearchActivity with the current text. When it returns a name, the text is shown and the
 * presenter asks for branches by that name. The presenter's answer arrives in initFilterCondition,
 * which replaces the list.
 */
package com.solrolor.hopeartsschool.ui.homepage.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.coding.qzy.baselibrary.widget.adapter.BaseRecyclerAdapter;
import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.data.model.response.ClassFilterResponse;
import com.solrolor.hopeartsschool.ui.base.BaseActivity;
import com.solrolor.hopeartsschool.ui.homepage.adapter.BranchFilterAdapter;
import com.solrolor.hopeartsschool.ui.homepage.presenter.AuditionLessonFilterPresenter;
import com.solrolor.hopeartsschool.ui.homepage.view.AuditionLessonFilterView;
import com.solrolor.hopeartsschool.utils.Constants;
import com.solrolor.www.lib.tools.launcher.LauncherManager;

import java.io.Serializable;
import java.util.List;

public class BranchFilerActivity extends BaseActivity<AuditionLessonFilterView, AuditionLessonFilterPresenter> implements AuditionLessonFilterView {


    private List<ClassFilterResponse.ResultBean.BranchBean> gradeList;
    BranchFilterAdapter gradeFilterAdapter;

    @Bind(R.id.campus)
    RecyclerView campus;
    @Bind(R.id.search)
    TextView search;
    @Bind(R.id.clear)
    ImageView clear;
    @Bind(R.id.search_layout)
    FrameLayout searchLayout;

    public static void startFrom(Activity context, List<ClassFilterResponse.ResultBean.BranchBean> gradeList) {
        Intent intent = new Intent(context, BranchFilerActivity.class);
        // The list is cast to Serializable, so its runtime class must implement that interface, or
        // the cast throws.
        intent.putExtra("date", (Serializable) gradeList);
        LauncherManager.getLauncher().launchForResult(context, intent, Constants.RequestCode.FILTER_BRANCH);
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        // The "date" key must match the one startFrom writes.
        gradeList = (List<ClassFilterResponse.ResultBean.BranchBean>) getIntent().getSerializableExtra("date");
        gradeFilterAdapter = new BranchFilterAdapter();
        campus.setLayoutManager(new LinearLayoutManager(this));
        campus.setAdapter(gradeFilterAdapter);
        gradeFilterAdapter.refresh(gradeList);
        gradeFilterAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object item) {
                // Items in this adapter are BranchBean, so the cast holds for any tap.
                ClassFilterResponse.ResultBean.BranchBean branchBean = (ClassFilterResponse.ResultBean.BranchBean) item;
                Intent intent = new Intent();
                intent.putExtra("key", branchBean.id);
                // The result code is FILTER_BRANCH, not RESULT_OK, so the caller must compare
                // against that value. The branch id travels under "key".
                setResult(Constants.ResultCode.FILTER_BRANCH, intent);
                finish();
            }
        });
    }

    @OnClick(R.id.search_layout)
    public void onViewClicked() {
        // The current search text is passed on so that the search screen can start from it.
        SearchActivity.startFrom(visitActivity(), search.getText().toString());
    }

    @Override
    public void initFilterCondition(ClassFilterResponse.ResultBean resultBean) {
        // Replaces the whole list with the branches from the presenter's response.
        gradeFilterAdapter.refresh(resultBean.branch);
    }

    @Override
    protected AuditionLessonFilterPresenter createPresenterInstance() {
        return new AuditionLessonFilterPresenter();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and the result code are compared with RequestCode.SEARCH, so the
        // search screen must return that value as its result code.
        if (requestCode == Constants.RequestCode.SEARCH && resultCode == Constants.RequestCode.SEARCH) {
            String searchName = data.getStringExtra("search_result");
            search.setText(searchName);
            _presenter.getBranchConditions(searchName);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_filter_grade;
    }
}
