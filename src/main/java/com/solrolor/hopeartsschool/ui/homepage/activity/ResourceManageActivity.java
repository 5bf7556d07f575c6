/*
 * Asks the presenter for the current user's CRM resource groups, and when the presenter calls back
 * with them, builds one section per group inside llResource. Each section is inflated from
 * include_crm and shows the group's title over a two-column grid whose CRMAdapter holds that
 * group's items. With no stored user no request is made, so the container stays as the layout
 * defines it.
 */
package com.solrolor.hopeartsschool.ui.homepage.activity;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.dao.User;
import com.solrolor.hopeartsschool.data.model.response.ResourceManageResponse;
import com.solrolor.hopeartsschool.ui.base.BaseActivity;
import com.solrolor.hopeartsschool.ui.homepage.adapter.CRMAdapter;
import com.solrolor.hopeartsschool.ui.homepage.presenter.ResourceManagePresenter;
import com.solrolor.hopeartsschool.ui.homepage.view.ResourceManageView;
import com.solrolor.hopeartsschool.utils.UserInfoManager;
import com.solrolor.www.lib.tools.launcher.LauncherManager;

public class ResourceManageActivity extends BaseActivity<ResourceManageView, ResourceManagePresenter> implements ResourceManageView {
    @Bind(R.id.ll_resource)
    LinearLayout llResource;
    private User user;
    public static void startFrom(Context context) {
        LauncherManager.getLauncher().launch((Activity)context, ResourceManageActivity.class);
    }

    @Override
    protected ResourceManagePresenter createPresenterInstance() {
        return new ResourceManagePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_resource_manage;
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        user = UserInfoManager.getUser();
        if (user != null) {
            _presenter.getResources(user.getEmployee_id());
        }
    }

    @Override
    public void initCrmResource(ResourceManageResponse resources) {
        // Clearing first makes a repeated callback replace the sections instead of adding a second
        // set.
        llResource.removeAllViews();
        for (ResourceManageResponse.ResultBean bean : resources.result) {
            // With a null parent, the root's layout attributes from include_crm are not applied;
            // addView below gives the section the container's default layout params.
            View resource = LayoutInflater.from(visitActivity()).inflate(R.layout.include_crm, null);
            RecyclerView rvResource = (RecyclerView) resource.findViewById(R.id.rv_resource);
            TextView tvTitle = (TextView) resource.findViewById(R.id.tv_title);
            ImageView ivIcon = (ImageView) resource.findViewById(R.id.iv_icon);

            tvTitle.setText(bean.title);
            // Two columns per row, so a group of 5 items fills 3 rows.
            rvResource.setLayoutManager(new GridLayoutManager(visitActivity(), 2));
            CRMAdapter bannerimageAdapter = new CRMAdapter(visitActivity());
            bannerimageAdapter.addData(bean.data);
            rvResource.setAdapter(bannerimageAdapter);

            llResource.addView(resource);
        }
    }
}
