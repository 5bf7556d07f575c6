package com.solrolor.hopeartsschool.ui.message.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.dao.Group;
import com.solrolor.hopeartsschool.dao.User;
import com.solrolor.hopeartsschool.ui.base.BaseActivity;
import com.solrolor.hopeartsschool.ui.message.fragment.ConversationFragmentEx;
import com.solrolor.hopeartsschool.ui.message.presenter.ConversationPresenter;
import com.solrolor.hopeartsschool.ui.message.view.ConversationView;
import com.solrolor.hopeartsschool.ui.message.view.ISendMessage;
import com.solrolor.hopeartsschool.utils.RongUtils;
import com.solrolor.hopeartsschool.utils.UserInfoManager;
import com.solrolor.www.lib.tools.launcher.LauncherManager;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.Locale;

/**
 * 回话
 */
public class ConversationActivity extends BaseActivity<ConversationView, ConversationPresenter> implements ConversationView, ISendMessage {
    /**
     * Parsed from the last path segment in upper case, so a path ending in "private" yields
     * PRIVATE; valueOf throws if no type has that name.
     */
    private Conversation.ConversationType mConversationType;
    /**
     * 如果是个人是用户id,群组时是群组id
     */
    private String mTargetId;
    private String title;
    /**
     * Set only by sendComplete; until then every sendMessage in a non-group chat repeats the
     * acquaintance request.
     */
    private boolean messageSended = false;
    private String toUserId;
    private String toUserName;
    private String toUserAvatar;
    private User user;

    public static void startFrom(Context context) {
        LauncherManager.getLauncher().launch((Activity) context, ConversationActivity.class);
    }

    @Override
    protected ConversationPresenter createPresenterInstance() {
        return new ConversationPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_conversation;
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        user = UserInfoManager.getUser();
        initView();
    }

    private void initView() {
        Intent intent = this.getIntent();
        mTargetId = intent.getData().getQueryParameter("targetId");
        title = intent.getData().getQueryParameter("title");
        mConversationType = Conversation.ConversationType.valueOf(intent.getData()
                .getLastPathSegment().toUpperCase(Locale.US));
        titleBar.setCenterTitle(title);
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            // Private chats push the extras' friend name and avatar into the IM user cache under
            // the friend id, with RongUtils filling in defaults.
            if (mConversationType.equals(Conversation.ConversationType.PRIVATE)) {
                toUserId = bundle.getString("friend_id");
                toUserName = bundle.getString("friend_name");
                toUserAvatar = bundle.getString("friend_avatar");
                RongIM.getInstance().refreshUserInfoCache(new UserInfo(toUserId, RongUtils.getDefaultName(toUserName, ""), Uri.parse(RongUtils.getDefaultAvatar(toUserAvatar))));
            } else if (mConversationType.equals(Conversation.ConversationType.GROUP)) {
                // Group chats hand the id and title to the presenter and, when the "group"
                // parcelable sent by GroupListActivity is present, refresh the cached group name
                // and avatar.
                _presenter.syn(mTargetId, title);
                Group group = bundle.getParcelable("group");
                if (group != null) {
                    RongIM.getInstance().refreshGroupInfoCache(new io.rong.imlib.model.Group(group.id, group.group_name, Uri.parse(group.getGroup_avatar())));
                }
            }
        }

        // Only group chats hide the second right button; private chats show it and other types
        // keep the layout's setting.
        if (Conversation.ConversationType.PRIVATE.equals(mConversationType)) {
            titleBar.getRightImgButton2().setVisibility(View.VISIBLE);
        } else if (Conversation.ConversationType.GROUP.equals(mConversationType)) {
            titleBar.getRightImgButton2().setVisibility(View.GONE);
        }
        ConversationFragmentEx conversationFragmentEx = new ConversationFragmentEx();
        conversationFragmentEx.setMessageCallback(this);
        Uri uri = Uri.parse("rong://" + getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation").appendPath(mConversationType.getName().toLowerCase())
                .appendQueryParameter("targetId", mTargetId).build();
        conversationFragmentEx.setUri(uri);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.rong_content, conversationFragmentEx);
        // commitAllowingStateLoss lets the fragment be added even after the activity's state was
        // saved, instead of throwing.
        transaction.commitAllowingStateLoss();
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 隐藏键盘
        boolean ret = false;
        // A finger lift while a view has focus is consumed to hide the soft keyboard, returning
        // whether it was hidden; other events go to the default handling.
        if (getCurrentFocus() != null && event.getAction() == MotionEvent.ACTION_UP) {
            InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            ret = mInputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        } else {
            ret = super.onTouchEvent(event);
        }
        return ret;
    }

    @Override
    public void onRightImgButton1Click(View view) {
        super.onRightImgButton1Click(view);
        // mTargetId is the friend's user id for a private chat and the group id for a group chat;
        // other types open nothing.
        if (mConversationType.equals(Conversation.ConversationType.PRIVATE)) {
            FriendSettingActivity.startFrom(this, mTargetId);
        } else if (mConversationType.equals(Conversation.ConversationType.GROUP)) {
            GroupSettingActivity.startFrom(this, mTargetId);
        }
    }

    @Override
    public void onRightImgButton2Click(View view) {
        super.onRightImgButton2Click(view);
    }

    @Override
    public void sendMessage() {
        // Group chats never send the request; "RC:TxtMsg" is passed as the message type along with
        // the peer id, name and avatar from the extras.
        if (!messageSended && !Conversation.ConversationType.GROUP.equals(mConversationType)) {
            _presenter.addMyAcquaintances(user.getId(), toUserId, "RC:TxtMsg", toUserName, toUserAvatar);
        }
    }

    @Override
    public void sendComplete() {
        messageSended = true;
    }
}
