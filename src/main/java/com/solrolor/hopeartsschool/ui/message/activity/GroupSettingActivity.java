/*
 * Shows a group's avatar, name, creation time and member list, plus two switches for
 * do-not-disturb and pinning. The group id arrives under "id" from startFrom; onViewCreated builds
 * the views, then asks the presenter for group info. refreshGroupInfo fills the header, reads the
 * switch states from the IM library and only then requests members, which arrive in
 * refreshGroupMember. Switch changes go straight to OperationRong, and tapping a member opens a
 * private chat with that user.
 */
package com.solrolor.hopeartsschool.ui.message.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.dao.User;
import com.solrolor.hopeartsschool.data.model.response.GetGroupListResponse;
import com.solrolor.hopeartsschool.data.model.response.QueryGroupUserResponse;
import com.solrolor.hopeartsschool.ui.base.BaseActivity;
import com.solrolor.hopeartsschool.ui.message.adapter.GroupMembersAdapter;
import com.solrolor.hopeartsschool.ui.base.RecyclerViewItemClickListener;
import com.solrolor.hopeartsschool.ui.message.presenter.GroupSettingPresenter;
import com.solrolor.hopeartsschool.ui.message.view.GroupSettingView;
import com.solrolor.hopeartsschool.utils.OperationRong;
import com.solrolor.hopeartsschool.utils.UserInfoManager;
import com.solrolor.hopeartsschool.widget.SwitchButton;
import com.solrolor.www.lib.tools.launcher.LauncherManager;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.List;

/** 群设置 */
public class GroupSettingActivity extends BaseActivity<GroupSettingView, GroupSettingPresenter> implements GroupSettingView, CompoundButton.OnCheckedChangeListener, RecyclerViewItemClickListener {
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.rv_members)
    RecyclerView rvMembers;

    private GroupMembersAdapter adapter;
    private View headView;
    private String groupId;
    private ImageView iv_avatar;
    private TextView tv_group_name;
    private TextView tv_group_created;
    private TextView tv_member_count;
    private SwitchButton sw_group_notification;
    private SwitchButton sw_group_top;
    private User user;

    public static void startFrom(Context context, String id) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        LauncherManager.getLauncher().launch((Activity) context, GroupSettingActivity.class, bundle);
    }

    @Override
    protected GroupSettingPresenter createPresenterInstance() {
        return new GroupSettingPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_setting;
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        user = UserInfoManager.getUser();
        groupId = getIntent().getStringExtra("id");
        initView();
        // Runs after initView because refreshGroupInfo writes into the header views that initView
        // creates.
        _presenter.getGroupInfo(user.getId(), groupId);
    }

    private void initView() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        RecyclerView.LayoutManager manager = new LinearLayoutManager(visitActivity(), LinearLayoutManager.VERTICAL, false);
        rvMembers.setLayoutManager(manager);
        // Inflated with no parent and handed to the adapter as its header view; the avatar, text
        // and switch fields are looked up inside it, not in the activity layout.
        headView = LayoutInflater.from(visitActivity()).inflate(R.layout.header_group_setting, null);
        iv_avatar = (ImageView) headView.findViewById(R.id.iv_avatar);
        tv_group_name = (TextView) headView.findViewById(R.id.tv_group_name);
        tv_group_created = (TextView) headView.findViewById(R.id.tv_group_created);
        tv_member_count = (TextView) headView.findViewById(R.id.tv_member_count);
        sw_group_notification = (SwitchButton) headView.findViewById(R.id.sw_group_notification);
        sw_group_top = (SwitchButton) headView.findViewById(R.id.sw_group_top);
        // Both switches share this activity as listener; onCheckedChanged tells them apart by view
        // id.
        sw_group_notification.setOnCheckedChangeListener(this);
        sw_group_top.setOnCheckedChangeListener(this);
        adapter = new GroupMembersAdapter(visitActivity());
        adapter.setHeadView(headView);
        rvMembers.setHasFixedSize(true);
        rvMembers.setAdapter(adapter);
        adapter.setItemClickListener(this);
    }

    /**
     * Both queries are asynchronous and update their switch from the callback; on error, or when
     * no conversation is returned, the switch keeps its current state.
     */
    private void initSwitchButtonStatus() {
        //该群聊会话是否已置顶
        RongIM.getInstance().getConversation(Conversation.ConversationType.GROUP, groupId, new RongIMClient.ResultCallback<Conversation>() {
            @Override
            public void onSuccess(Conversation conversation) {
                if (conversation != null) {
                    sw_group_top.setChecked(conversation.isTop());
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });
        //该群聊会话是否开启了消息免打扰
        RongIM.getInstance().getConversationNotificationStatus(Conversation.ConversationType.GROUP, groupId,
                new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
                    @Override
                    public void onSuccess(Conversation.ConversationNotificationStatus conversationNotificationStatus) {
                        // Checked means notifications are muted: only DO_NOT_DISTURB turns the
                        // switch on, every other status turns it off.
                        if (conversationNotificationStatus == Conversation.ConversationNotificationStatus.DO_NOT_DISTURB) {
                            sw_group_notification.setChecked(true);
                        } else {
                            sw_group_notification.setChecked(false);
                        }
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                    }
                });
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The new checked state is passed unchanged, with the group id, to the matching
        // OperationRong call.
        int id = buttonView.getId();
        if (id == R.id.sw_group_notification) {
            OperationRong.setConverstionNotif(visitActivity(), Conversation.ConversationType.GROUP, groupId, isChecked);

        } else if (id == R.id.sw_group_top) {
            OperationRong.setConversationTop(visitActivity(), Conversation.ConversationType.GROUP, groupId, isChecked);
        }
    }

    @Override
    public void onItemClick(View itemView, Object item, int position, int eventType) {
        // Items are cast to member beans from the group member query; the three extras use the
        // friend_id, friend_name and friend_avatar keys that ConversationActivity's private branch
        // reads to cache the user's name and avatar.
        QueryGroupUserResponse.ResultBean bean = (QueryGroupUserResponse.ResultBean) item;
        Bundle bundle = new Bundle();
        bundle.putString("friend_id", bean.id);
        bundle.putString("friend_name", bean.user_name);
        bundle.putString("friend_avatar", bean.user_avatar);
        RongIM.getInstance().startConversation(visitActivity(), Conversation.ConversationType.PRIVATE, bean.id, bean.user_name, bundle);
    }

    @Override
    public void refreshGroupInfo(GetGroupListResponse.ResultBean result) {
        // The same group header image is shown both while the avatar loads and when loading fails.
        Glide.with(visitActivity()).load(result.group_avatar).apply(new RequestOptions().placeholder(R.mipmap.irc_group_header_bg).error(R.mipmap.irc_group_header_bg)).into(iv_avatar);
        tv_group_name.setText(result.group_name);
        // The creation time is shown as the server sent it, after the "创建于 " prefix.
        tv_group_created.setText("创建于 " + result.created);
        // Switch states and the member request wait for the group info, and members are fetched by
        // result.id from the response rather than by the id from the intent.
        initSwitchButtonStatus();
        _presenter.getGroupUser(result.id);
    }

    @Override
    public void refreshGroupMember(List<QueryGroupUserResponse.ResultBean> result) {
        // The count is the list size turned into text, so 12 members show "12"; result must be
        // non-null.
        tv_member_count.setText("" + result.size());
        adapter.updateItems(result);
    }
}
