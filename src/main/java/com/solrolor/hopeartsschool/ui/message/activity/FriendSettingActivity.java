/*
 * Reads the friend id from the intent, then asks the IM client for the private conversation's
 * pinned state and notification status and shows each on a switch. Each switch gets this activity
 * as its listener only inside the success callback of its query, after its starting value is set,
 * so that value is not written back as a change. Later toggles go to OperationRong, which writes
 * the new pin or do-not-disturb state for the same conversation.
 */
package com.solrolor.hopeartsschool.ui.message.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.CompoundButton;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.ui.base.BaseActivity;
import com.solrolor.hopeartsschool.utils.OperationRong;
import com.solrolor.hopeartsschool.widget.SwitchButton;
import com.solrolor.www.lib.mvp.IBaseView;
import com.solrolor.www.lib.mvp.impl.EmptyPresenter;
import com.solrolor.www.lib.tools.launcher.LauncherManager;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

/**
 * Settings of a private chat, opened from ConversationActivity: pin it and mute it, as
 * GroupSettingActivity does for a group.
 */
public class FriendSettingActivity extends BaseActivity<IBaseView, EmptyPresenter>
        implements CompoundButton.OnCheckedChangeListener {

    private String friendId;
    private SwitchButton swFriendTop;
    private SwitchButton swFriendNotification;

    /**
     * The context is cast to Activity, so it must be one; the friend id travels under the key "id"
     * that onViewCreated reads back.
     */
    public static void startFrom(Context context, String friendId) {
        Bundle bundle = new Bundle();
        bundle.putString("id", friendId);
        LauncherManager.getLauncher().launch((Activity) context, FriendSettingActivity.class, bundle);
    }

    @Override
    protected EmptyPresenter createPresenterInstance() {
        return new EmptyPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_friend_setting;
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        // Read under the same "id" key that startFrom writes.
        friendId = getIntent().getStringExtra("id");
        swFriendTop = (SwitchButton) findViewById(R.id.sw_friend_top);
        swFriendNotification = (SwitchButton) findViewById(R.id.sw_friend_notification);
        // The query answers asynchronously, so the switch keeps its layout state until onSuccess
        // runs.
        RongIM.getInstance().getConversation(Conversation.ConversationType.PRIVATE, friendId, new RongIMClient.ResultCallback<Conversation>() {
            @Override
            public void onSuccess(Conversation conversation) {
                // A null conversation leaves the switch unchanged, but the listener below is still
                // attached.
                if (conversation != null) {
                    swFriendTop.setChecked(conversation.isTop());
                }
                // Attached after setChecked, because a listener already in place would treat the
                // starting value as a user toggle and send it to the IM client.
                swFriendTop.setOnCheckedChangeListener(FriendSettingActivity.this);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
        RongIM.getInstance().getConversationNotificationStatus(Conversation.ConversationType.PRIVATE, friendId,
                new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
                    @Override
                    public void onSuccess(Conversation.ConversationNotificationStatus status) {
                        // Checked means do not disturb, the same mapping
                        // OperationRong.setConverstionNotif applies when writing it back.
                        swFriendNotification.setChecked(status == Conversation.ConversationNotificationStatus.DO_NOT_DISTURB);
                        // Attached only after the starting value, for the same reason as the pin
                        // switch.
                        swFriendNotification.setOnCheckedChangeListener(FriendSettingActivity.this);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                    }
                });
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Both switches share this listener, so the view id decides which conversation setting is
        // written.
        if (buttonView.getId() == R.id.sw_friend_notification) {
            OperationRong.setConverstionNotif(visitActivity(), Conversation.ConversationType.PRIVATE, friendId, isChecked);
        } else if (buttonView.getId() == R.id.sw_friend_top) {
            OperationRong.setConversationTop(visitActivity(), Conversation.ConversationType.PRIVATE, friendId, isChecked);
        }
    }
}
