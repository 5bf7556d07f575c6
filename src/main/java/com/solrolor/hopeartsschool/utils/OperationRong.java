/*
 * Wraps two asynchronous IM client calls on one conversation, picked by type and target id: one
 * sets its notification status and one pins or unpins it. Both ignore success and show the same
 * short toast when the call fails. The outcome arrives later through a callback, so callers get no
 * return value and can't wait on it.
 */
package com.solrolor.hopeartsschool.utils;

import android.content.Context;

import com.solrolor.www.lib.tools.TipToast;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

/**
 * 会话设置：置顶与免打扰
 */
public class OperationRong {

    /**
     * On means do not disturb, off means notify. A failure is shown as a toast.
     */
    public static void setConverstionNotif(Context context, Conversation.ConversationType conversationType, String targetId, boolean state) {
        // true maps to DO_NOT_DISTURB and false to NOTIFY, matching the FriendSettingActivity
        // switch that is checked for do not disturb.
        Conversation.ConversationNotificationStatus status = state
                ? Conversation.ConversationNotificationStatus.DO_NOT_DISTURB
                : Conversation.ConversationNotificationStatus.NOTIFY;
        RongIM.getInstance().setConversationNotificationStatus(conversationType, targetId, status,
                new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
                    // Success needs no handling, because the caller's switch already shows the new
                    // state.
                    @Override
                    public void onSuccess(Conversation.ConversationNotificationStatus notificationStatus) {
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        TipToast.shortTip("设置失败");
                    }
                });
    }

    /**
     * Pins the conversation to the top of the list, or unpins it.
     */
    public static void setConversationTop(Context context, Conversation.ConversationType conversationType, String targetId, boolean state) {
        // Passes state straight through: true pins the conversation and false unpins it.
        RongIM.getInstance().setConversationToTop(conversationType, targetId, state, new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean success) {
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                TipToast.shortTip("设置失败");
            }
        });
    }
}
