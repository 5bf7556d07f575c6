/*
 * Shows, in a four-column grid, the students of one homework who are in a given state, chosen by a
 * Type and a homework id passed as arguments. onCreate reads both. onViewCreated then loads the
 * user, builds the adapter with them and asks the presenter for the students, which answers with
 * setStudents or displayEmptyPage. The same load is repeated from the empty page's refresh action,
 * from refreshVIew, and when a DIANPING_STUDENT_REFREASH result comes back OK.
 */
package com.solrolor.hopeartsschool.ui.homepage.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.app.Configer;
import com.solrolor.hopeartsschool.dao.User;
import com.solrolor.hopeartsschool.data.model.response.GetHomeWorkStudentListResponse;
import com.solrolor.hopeartsschool.ui.base.BaseFragment;
import com.solrolor.hopeartsschool.ui.homepage.adapter.HomeWorkStudentAdapter;
import com.solrolor.hopeartsschool.ui.homepage.presenter.HomeWorkStudentPresenter;
import com.solrolor.hopeartsschool.ui.homepage.view.HomeWorkStudentView;
import com.solrolor.hopeartsschool.utils.UserInfoManager;
import com.solrolor.www.lib.widget.emptypage.EmptyPageLayout;

import java.util.List;

public class HomeWorkStudentFragment extends BaseFragment<HomeWorkStudentView, HomeWorkStudentPresenter> implements HomeWorkStudentView {
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.emptyPage)
    EmptyPageLayout emptyPage;
    HomeWorkStudentAdapter mAdapter;
    private static final String TYPE = "type";
    private static final String HOME_WORK_ID = "homeWorkId";
    private String homeWorkId;
    Type type;
    private String displayEmptyTip;
    /**
     * Request code 16; onActivityResult reloads the list only when a result with this code returns
     * RESULT_OK.
     */
    public static final int DIANPING_STUDENT_REFREASH = 16;

    @Override
    public void displayEmptyPage(EmptyPageLayout.Builder.Empty emptyTip) {
        emptyPage.setVisibility(View.VISIBLE);
        if (emptyTip == EmptyPageLayout.libNetworkError) {
            emptyPage.setEmptyType(emptyTip);
        } else if (emptyTip == Configer.emptyData) {
            emptyPage.setEmptyType(Configer.emptyData, "暂无数据");
        }
    }

    @Override
    public void setStudents(List<GetHomeWorkStudentListResponse.Result.Data> datas) {
        emptyPage.setVisibility(View.GONE);
        mAdapter.refresh(datas);
    }

    @Override
    protected HomeWorkStudentPresenter createPresenterInstance() {
        return new HomeWorkStudentPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_work_student;
    }

    /**
     * Each state carries a code and a label. WeiTijiao and WeiWanCheng share code "1", so getN
     * alone cannot tell them apart; only the constant or its label can.
     */
    public enum Type {
        DianPing("3", "已点评"), Tijiao("4", "已提交"), WeiTijiao("1", "未提交"), WeiWanCheng("1", "未完成");
        String code;
        String name;

        Type(String code, String name) {
            this.code = code;
            this.name = name;
        }

        public String getN() {
            return code;
        }

        public String getName() {
            return name;
        }
    }

    private User user;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        user = UserInfoManager.getUser();
        initRecycleView();
        initViews();
    }

    private void initRecycleView() {
        // The adapter takes type and homeWorkId at construction, so both must already be read from
        // the arguments.
        mAdapter = new HomeWorkStudentAdapter(visitActivity(), type, homeWorkId);

        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 4);
        recyclerView.setLayoutManager(layoutManager);
        // Tells the RecyclerView that adapter changes do not alter its own size, so updates skip
        // re-laying out its parent.
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void refreshVIew() {
        _presenter.onLoadStudents(type, homeWorkId, user.getEmployee_id(), user.getMerchantId());
    }


    private void initViews() {
        _presenter.onLoadStudents(type, homeWorkId, user.getEmployee_id(), user.getMerchantId());
        emptyPage.setOnRefreshDelegate(new EmptyPageLayout.OnRefreshDelegate() {
            @Override
            public void onRefresh() {
                _presenter.onLoadStudents(type, homeWorkId, user.getEmployee_id(), user.getMerchantId());
            }
        });
    }

    public static HomeWorkStudentFragment newInstance(Type type, String id) {
        HomeWorkStudentFragment fragment = new HomeWorkStudentFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(TYPE, type);
        // The id is stored as a Serializable but read back with getString in onCreate; this works
        // because the value is a String.
        bundle.putSerializable(HOME_WORK_ID, id);
        fragment.setArguments(bundle);
        return fragment;
    }

    private String getEmptyTip() {
        displayEmptyTip = "暂无" + type.getName() + "作业的学生";
        return displayEmptyTip;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            type = (Type) getArguments().getSerializable(TYPE);
            homeWorkId = getArguments().getString(HOME_WORK_ID);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled results and other request codes are ignored, and no reload is attempted when
        // the presenter is null.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case DIANPING_STUDENT_REFREASH:
                    if (_presenter != null) {
                        _presenter.onLoadStudents(type, homeWorkId, user.getEmployee_id(), user.getMerchantId());
                    }
                    break;
            }
        }
    }
}
