/*
 * Intercepts the send button of the library conversation screen so that a registered ISendMessage
 * callback hears of each send.
 */
package com.solrolor.hopeartsschool.ui.message.fragment;

import android.view.View;

import com.solrolor.hopeartsschool.ui.message.view.ISendMessage;

import io.rong.imkit.fragment.ConversationFragment;

/**
 * 扩展会话界面,监听发送消息事件
 */


public class ConversationFragmentEx extends ConversationFragment {

    private ISendMessage messageCallback;

    public void setMessageCallback(ISendMessage messageCallback) {
        this.messageCallback = messageCallback;
    }

    @Override
    public void onSendToggleClick(View v, String text) {
        // setMessageCallback must have been called beforehand; the callback runs before the
        // parent's own send handling.
        messageCallback.sendMessage();
        super.onSendToggleClick(v, text);
    }

}
