/*
 * Lists the current user's groups and opens a group chat on tap. onViewCreated sets up the
 * vertical list with this activity as item listener and asks the presenter for the user's groups.
 * The presenter answers through refreshGroupList, which mirrors a non-empty result into the local
 * Group table and shows it. A tap passes the chosen Group to the IM library's conversation
 * launcher.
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
import com.solrolor.hopeartsschool.dao.DaoSessionHelper;
import com.solrolor.hopeartsschool.dao.Group;
import com.solrolor.hopeartsschool.dao.GroupDao;
import com.solrolor.hopeartsschool.dao.User;
import com.solrolor.hopeartsschool.ui.base.BaseActivity;
import com.solrolor.hopeartsschool.ui.message.adapter.GroupListAdapter;
import com.solrolor.hopeartsschool.ui.message.presenter.GroupListPresenter;
import com.solrolor.hopeartsschool.ui.message.view.GroupListView;
import com.solrolor.hopeartsschool.utils.UserInfoManager;
import com.solrolor.www.lib.tools.launcher.LauncherManager;
import com.solrolor.www.lib.widget.base.BaseViewHolder;
import com.solrolor.www.lib.widget.emptypage.EmptyPageLayout;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.List;

/**
 * 群列表
 */
public class GroupListActivity extends BaseActivity<GroupListView, GroupListPresenter> implements GroupListView, BaseViewHolder.OnItemListener<Group> {
    @Bind(R.id.rv_groups)
    RecyclerView rvGroups;
    @Bind(R.id.emptyPage)
    EmptyPageLayout emptyPage;

    private GroupListAdapter adapter;
    private User user;


    public static void startFrom(Context context) {
        LauncherManager.getLauncher().launch((Activity) context, GroupListActivity.class);
    }

    @Override
    protected GroupListPresenter createPresenterInstance() {
        return new GroupListPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_list;
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        user = UserInfoManager.getUser();
        LinearLayoutManager manager = new LinearLayoutManager(visitActivity(), LinearLayoutManager.VERTICAL, false);
        rvGroups.setLayoutManager(manager);
        rvGroups.setHasFixedSize(true);
        adapter = new GroupListAdapter(visitActivity(), this);
        rvGroups.setAdapter(adapter);
        // The user is loaded first because the group list is requested by that user's id.
        _presenter.getGroupList(user.getId());
    }


    /**
     * A non-empty result replaces every stored Group row: deleteAll runs first, then insertInTx
     * writes the new list in one transaction. A null or empty result shows the "no groups" page
     * and leaves the stored rows as they were.
     */
    @Override
    public void refreshGroupList(List<Group> result) {
        if (result != null && result.size() > 0) {
            GroupDao groupsDao = DaoSessionHelper.getDaoSession().getGroupDao();
            groupsDao.deleteAll();
            groupsDao.insertInTx(result);
            rvGroups.setVisibility(View.VISIBLE);
            emptyPage.setVisibility(View.GONE);
            adapter.refresh(result);
        } else {
            rvGroups.setVisibility(View.GONE);
            emptyPage.setVisibility(View.VISIBLE);
            emptyPage.setEmptyType(EmptyPageLayout.libEmptyData, "暂无群组");
        }
    }

    @Override
    public void onClick(View v, Group object, int pos) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("group", object);
        // The Group goes under "group", the key ConversationActivity reads to refresh the cached
        // group name and avatar.
        RongIM.getInstance().startConversation(visitActivity(), Conversation.ConversationType.GROUP, object.id, object.group_name,bundle);
    }
}
