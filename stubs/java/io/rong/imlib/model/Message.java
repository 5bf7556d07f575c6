// Stand-in for RongCloud IM's io.rong.imlib.model.Message (the vendor SDK is not available here):
// one stored message of a conversation in the local IM.
package io.rong.imlib.model;

import io.rong.message.TextMessage;

public class Message {
    private final String senderUserId;
    private final TextMessage content;
    private final long sentTime;
    private final boolean send;

    public Message(String senderUserId, TextMessage content, long sentTime, boolean send) {
        this.senderUserId = senderUserId;
        this.content = content;
        this.sentTime = sentTime;
        this.send = send;
    }

    public String getSenderUserId() {
        return senderUserId;
    }

    public TextMessage getContent() {
        return content;
    }

    public long getSentTime() {
        return sentTime;
    }

    /** True for a message this device's user sent, false for a received one. */
    public boolean isSend() {
        return send;
    }
}
