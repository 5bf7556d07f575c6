/*
 * Shows one level of an organization tree, the sub-groups and members of a single node, in a
 * vertical list. The node travels in an OrganizationEvent posted by startFrom, while the launch
 * Bundle carries only the title. If no node has come in through inputData by the time the view is
 * built, the presenter is asked for it and answers through refreshMembers. Tapping a sub-group
 * opens this same screen for that node, and tapping a member opens a private chat.
 */
package com.solrolor.hopeartsschool.ui.message.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.dao.Friend;
import com.solrolor.hopeartsschool.data.model.response.GetOrganizationResponse;
import com.solrolor.hopeartsschool.event.OrganizationEvent;
import com.solrolor.hopeartsschool.ui.base.BaseActivity;
import com.solrolor.hopeartsschool.ui.message.adapter.OrganizationAdapter;
import com.solrolor.hopeartsschool.ui.base.RecyclerViewItemClickListener;
import com.solrolor.hopeartsschool.ui.message.presenter.OrganizationPresenter;
import com.solrolor.hopeartsschool.ui.message.view.OrganizationView;
import com.solrolor.www.lib.tools.launcher.LauncherManager;
import com.solrolor.www.lib.tools.rx.RxBus;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

/**
 * 组织结构
 */
public class OrganizationActivity extends BaseActivity<OrganizationView, OrganizationPresenter> implements
        OrganizationView, RecyclerViewItemClickListener {

    @Bind(R.id.rv_organization)
    RecyclerView rvOrganization;

    private OrganizationAdapter adapter;

    /**
     * Node to display, set through inputData; null makes initData ask the presenter instead.
     */
    private GetOrganizationResponse.ResultBean.DataBean dataBean;

    /**
     * The node goes onto the bus as a sticky event and the title into the Bundle; the post happens
     * before the launch so the event already exists when the new screen starts.
     */
    public static void startFrom(Context context, GetOrganizationResponse.ResultBean.DataBean dataBean, String title) {
        Bundle data = new Bundle();
        data.putString("title", title);

        OrganizationEvent organizationEvent = new OrganizationEvent(dataBean);
        RxBus.getInstance().postSticky(organizationEvent);
        LauncherManager.getLauncher().launch((Activity) context, OrganizationActivity.class, data);
    }

    @Override
    protected OrganizationPresenter createPresenterInstance() {
        return new OrganizationPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_organization;
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        // Reads the title that startFrom puts into the launch Bundle; getExtras would be null for
        // a launch without extras.
        String title = getIntent().getExtras().getString("title");
        titleBar.setCenterTitle(title);
        // initView must run first because initData may call adapter.updateItems.
        initView();
        initData();
    }

    private void initData() {
        if (dataBean == null) {
            _presenter.getOrganization("");
        } else {
            // The adapter reads only the first list element, so the single node is wrapped in a
            // one-element list.
            List<GetOrganizationResponse.ResultBean.DataBean> dataBeanList = new ArrayList<>();
            dataBeanList.add(dataBean);
            adapter.updateItems(dataBeanList);
        }

    }

    private void initView() {
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(
                visitActivity(), LinearLayoutManager.VERTICAL, false);
        rvOrganization.setLayoutManager(layoutManager);
        adapter = new OrganizationAdapter(visitActivity());
        rvOrganization.setHasFixedSize(true);
        rvOrganization.setAdapter(adapter);
        adapter.setItemClickListener(this);
    }

    //type 0切换界面 1聊天
    @Override
    public void onItemClick(View view, Object data, int position, int type) {
        // Type 0 carries a DataBean for a sub-group and opens a nested OrganizationActivity titled
        // with its name; type 1 carries a Friend and starts a private conversation keyed by its
        // id, with id, name and avatar passed as extras.
        if (type == 0) {
            GetOrganizationResponse.ResultBean.DataBean dataBean = (GetOrganizationResponse.ResultBean.DataBean) data;
            startFrom(this, dataBean, dataBean.name);
        } else if (type == 1) {
            Friend friend = (Friend) data;
            Bundle bundle = new Bundle();
            bundle.putString("friend_id", friend.getId());
            bundle.putString("friend_name", friend.getName());
            bundle.putString("friend_avatar", friend.getPortraitUri());
            RongIM.getInstance().startConversation(visitActivity(), Conversation.ConversationType.PRIVATE,
                    friend.getId(),
                    friend.getName(), bundle);
        }
    }

    @Override
    public void refreshMembers(GetOrganizationResponse.ResultBean.DataBean dataBean) {
        List<GetOrganizationResponse.ResultBean.DataBean> dataBeanList = new ArrayList<>();
        dataBeanList.add(dataBean);
        adapter.updateItems(dataBeanList);
    }

    @Override
    public void inputData(GetOrganizationResponse.ResultBean.DataBean dataBean) {
        this.dataBean = dataBean;
    }
}
