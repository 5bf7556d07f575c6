/*
 * Shows a works list as a sectioned four-column grid where works can be checked and deleted.
 * onViewCreated reads the type and status_id extras that startFrom packs, wires the adapter, the
 * delete button and the empty-page retry, then asks the presenter for data. The view callbacks
 * then update the screen: refreshArtList fills the grid, displayEmptyPage shows an error or empty
 * state, and a successful editStatus reloads. The edit flag, flipped by the title bar's right
 * button, decides whether tapping an item opens the photo viewer or toggles its check mark.
 */
package com.solrolor.hopeartsschool.ui.homepage.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.app.Configer;
import com.solrolor.hopeartsschool.dao.User;
import com.solrolor.hopeartsschool.data.model.response.GetWorksListResponse;
import com.solrolor.hopeartsschool.ui.base.BaseActivity;
import com.solrolor.hopeartsschool.ui.homepage.adapter.ArtCollectAdapter;
import com.solrolor.hopeartsschool.ui.homepage.adapter.ArtCommentAdapter;
import com.solrolor.hopeartsschool.ui.homepage.presenter.ArtCollectionPresenter;
import com.solrolor.hopeartsschool.ui.homepage.view.IArtCollectionView;
import com.solrolor.hopeartsschool.utils.UserInfoManager;
import com.solrolor.hopeartsschool.utils.adapter.SectionedSpanSizeLookup;
import com.solrolor.hopeartsschool.widget.TitleBar;
import com.solrolor.www.lib.tools.launcher.LauncherManager;
import com.solrolor.www.lib.widget.emptypage.EmptyPageLayout;

import java.util.ArrayList;
import java.util.List;

public class ArtCollectionActivity extends BaseActivity<IArtCollectionView, ArtCollectionPresenter> implements IArtCollectionView {
    @Bind(R.id.swipe_target)
    RecyclerView swipeTarget;
    @Bind(R.id.titleBar)
    TitleBar titleBar;
    @Bind(R.id.delete)
    TextView delete;
    @Bind(R.id.emptyPage)
    EmptyPageLayout emptyPage;
    private ArtCollectAdapter mAdapter;
    private ArtCommentAdapter commentAdapter;
    private String studentId;
    private String mActivityType;
    /**
     * True while selection mode is on; read by the item click listener and flipped only in
     * onRightTextButtonClick.
     */
    private boolean edit = false;
    private User user;

    /**
     * The context must be an Activity because of the cast; both extras are read back in
     * onViewCreated.
     */
    public static void startFrom(Context context, String type, String status_id) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("status_id", status_id);
        LauncherManager.getLauncher().launch((Activity) context, ArtCollectionActivity.class, bundle);
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();

        user = UserInfoManager.getUser();
        studentId = getIntent().getStringExtra("status_id");
        mActivityType = getIntent().getStringExtra("type");
        mAdapter = new ArtCollectAdapter(this);
        //设置数据布局事件
        final GridLayoutManager manager = new GridLayoutManager
                (this, 4);
        manager.setSpanSizeLookup(new SectionedSpanSizeLookup(mAdapter, manager));
        swipeTarget.setLayoutManager(manager);
        swipeTarget.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new ArtCollectAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(GetWorksListResponse.ResultBean.DataBean.ContentWorkBean tagInfo, int section, int position, ArrayList<String> photos) {
                // In edit mode a tap flips ischeck on the bean at that section and position in the
                // adapter's list and redraws the grid; otherwise it opens the tapped item's photo
                // list starting at that position.
                if (edit) {
                    GetWorksListResponse.ResultBean.DataBean.ContentWorkBean t = mAdapter.getMyLiveList().get(section).content_work.get(position);
                    t.ischeck = !t.ischeck;
                    mAdapter.notifyDataSetChanged();
                } else {
                    WorkPhotoViewActivity.startFrom(visitActivity(), photos, position);
                }
            }
        });

        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Gathers the ids of every checked work across all sections; with nothing checked
                // the presenter still receives an empty list.
                List<String> photos = new ArrayList<>();
                for (GetWorksListResponse.ResultBean.DataBean t : mAdapter.getMyLiveList()) {
                    for (GetWorksListResponse.ResultBean.DataBean.ContentWorkBean contentWorkBean : t.content_work) {
                        if (contentWorkBean.ischeck)
                            photos.add(contentWorkBean.id);
                    }
                }
                _presenter.editStudentWorks(user.getEmployee_id(), user.getMerchantId(), photos);
            }
        });
        emptyPage.setOnRefreshDelegate(new EmptyPageLayout.OnRefreshDelegate() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });
        refreshData();
    }


    public void refreshData() {
        _presenter.getWorksListResponse(user.getEmployee_id(), mActivityType, user.getMerchantId(), studentId);
    }

    @Override
    public void displayEmptyPage(EmptyPageLayout.Builder.Empty empty) {
        emptyPage.setVisibility(View.VISIBLE);
        // The page is made visible for any kind, but only network errors and Configer.emptyData
        // set its content; for empty data the adapter is also given null so old works are not left
        // showing.
        if (empty == EmptyPageLayout.libNetworkError) {
            emptyPage.setEmptyType(empty);
        } else if (empty == Configer.emptyData) {
            emptyPage.setEmptyType(empty, "暂无数据");
            mAdapter.setData(null);
        }
    }

    @Override
    public void editStatus(boolean resul) {
        // A false result leaves the list as it is; only a successful edit reloads it.
        if(resul)
        refreshData();
    }

    @Override
    public void refreshArtList(List<GetWorksListResponse.ResultBean.DataBean> art, List<GetWorksListResponse.ResultBean.DataBean.ContentWorkBean> work) {
        mAdapter.setData(art);
    }

    @Override
    public void addCommentStatus(boolean result) {
    }

    @Override
    public void onRightTextButtonClick(View v) {
        super.onRightTextButtonClick(v);
        // The label shows what the next tap will do: entering edit mode sets "取消" and leaving it
        // restores "编辑". The flag flips only after the label is chosen, and the delete button is
        // visible only while editing.
        if (edit) {
            titleBar.setRightTextButtonText("编辑");
        } else {
            titleBar.setRightTextButtonText("取消");
        }
        edit = !edit;
        mAdapter.notifyEditStatus(edit);
        delete.setVisibility(edit ? View.VISIBLE : View.GONE);
    }

    @Override
    protected ArtCollectionPresenter createPresenterInstance() {
        return new ArtCollectionPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hopeart_artcollection;
    }

    @Override
    public String providerArtType() {
        return mActivityType;
    }

    /**
     * Pairs each constant with the string code it carries: art is "1" and cut is "2".
     */
    public enum ArtCollectionEnum {
        art("1"), cut("2");
        private String value;

        public String getValue() {
            return value;
        }

        ArtCollectionEnum(String value) {
            this.value = value;
        }
    }
}
