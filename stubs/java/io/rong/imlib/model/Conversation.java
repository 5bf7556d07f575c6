// Stand-in for RongCloud IM's io.rong.imlib.model.Conversation (the vendor SDK is not available
// here): one conversation of the local IM with its title, avatar, latest text message, unread
// count, top flag and notification status.
package io.rong.imlib.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Locale;

import io.rong.message.TextMessage;

/**
 * Holds one conversation's type, target id, title, avatar URL, latest text message, sent time,
 * unread count, top flag and notification status, the last starting as NOTIFY. As a Parcelable,
 * writeToParcel and CREATOR must keep one field order; the latest message travels as its text
 * only, so any user info set on it is lost in a round trip.
 */
public class Conversation implements Parcelable {

    public enum ConversationType {
        PRIVATE, GROUP, SYSTEM, PUBLIC_SERVICE, APP_PUBLIC_SERVICE;

        /** Lower-case name, as used in the conversation URIs ("private", "group", ...). */
        public String getName() {
            return name().toLowerCase(Locale.US);
        }
    }

    public enum ConversationNotificationStatus {
        DO_NOT_DISTURB, NOTIFY
    }

    private ConversationType conversationType;
    private String targetId;
    private String conversationTitle;
    private String portraitUrl;
    private TextMessage latestMessage;
    private long sentTime;
    private int unreadMessageCount;
    private boolean top;
    private ConversationNotificationStatus notificationStatus = ConversationNotificationStatus.NOTIFY;

    public Conversation(ConversationType conversationType, String targetId) {
        this.conversationType = conversationType;
        this.targetId = targetId;
    }

    public ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getConversationTitle() {
        return conversationTitle;
    }

    public void setConversationTitle(String conversationTitle) {
        this.conversationTitle = conversationTitle;
    }

    public String getPortraitUrl() {
        return portraitUrl;
    }

    public void setPortraitUrl(String portraitUrl) {
        this.portraitUrl = portraitUrl;
    }

    /** The latest (or, in a search result, the latest matching) text message; null if none. */
    public TextMessage getLatestMessage() {
        return latestMessage;
    }

    public void setLatestMessage(TextMessage latestMessage) {
        this.latestMessage = latestMessage;
    }

    public long getSentTime() {
        return sentTime;
    }

    public void setSentTime(long sentTime) {
        this.sentTime = sentTime;
    }

    public int getUnreadMessageCount() {
        return unreadMessageCount;
    }

    public void setUnreadMessageCount(int unreadMessageCount) {
        this.unreadMessageCount = unreadMessageCount;
    }

    public boolean isTop() {
        return top;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    public ConversationNotificationStatus getNotificationStatus() {
        return notificationStatus;
    }

    public void setNotificationStatus(ConversationNotificationStatus notificationStatus) {
        this.notificationStatus = notificationStatus;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(conversationType.name());
        dest.writeString(targetId);
        dest.writeString(conversationTitle);
        dest.writeString(portraitUrl);
        dest.writeString(latestMessage == null ? null : latestMessage.getContent());
        dest.writeLong(sentTime);
        dest.writeInt(unreadMessageCount);
        dest.writeInt(top ? 1 : 0);
        dest.writeString(notificationStatus.name());
    }

    public static final Creator<Conversation> CREATOR = new Creator<Conversation>() {
        @Override
        public Conversation createFromParcel(Parcel in) {
            Conversation c = new Conversation(ConversationType.valueOf(in.readString()), in.readString());
            c.conversationTitle = in.readString();
            c.portraitUrl = in.readString();
            String content = in.readString();
            c.latestMessage = content == null ? null : new TextMessage(content);
            c.sentTime = in.readLong();
            c.unreadMessageCount = in.readInt();
            c.top = in.readInt() == 1;
            c.notificationStatus = ConversationNotificationStatus.valueOf(in.readString());
            return c;
        }

        @Override
        public Conversation[] newArray(int size) {
            return new Conversation[size];
        }
    };
}
