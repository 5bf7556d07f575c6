// Stand-in for RongCloud IM's io.rong.imlib.RongIMClient (the vendor SDK is not available here).
// A local IM: after connect, each user's conversations and text messages are kept on the device in
// a small SQLite database; sending adds a message, messages received through insertIncomingMessage
// raise the unread count, reading clears it; with user info attached, a sent message carries the
// current user's name and portrait, and the one an incoming message carries names its sender;
// conversations can be topped, muted, removed, cleared and searched. Callbacks are answered at
// once on the calling thread; listeners hear of every change on the main thread.
package io.rong.imlib;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Conversation.ConversationNotificationStatus;
import io.rong.imlib.model.Conversation.ConversationType;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.SearchConversationResult;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

public class RongIMClient {

    /**
     * This stub has only three codes, unlike RongCloud's ErrorCode, which has many more; app code
     * naming any other constant will not compile against it.
     */
    public enum ErrorCode {
        UNKNOWN(-1, "未知错误"),
        IPC_DISCONNECT(-2, "未连接即时通讯服务"),
        PARAMETER_ERROR(33003, "参数错误");

        private final int value;
        private final String message;

        ErrorCode(int value, String message) {
            this.value = value;
            this.message = message;
        }

        public int getValue() {
            return value;
        }

        public String getMessage() {
            return message;
        }
    }

    public static abstract class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public static abstract class ConnectCallback extends ResultCallback<String> {
        /** The token is not one this IM accepts: the app should fetch a new one. */
        public abstract void onTokenIncorrect();
    }

    /** Looks up names and avatars the caches don't hold (RongIM's info providers). */
    public interface InfoSource {
        UserInfo getUserInfo(String userId);

        Group getGroupInfo(String groupId);
    }

    private static final RongIMClient INSTANCE = new RongIMClient();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Runnable> changeListeners = new CopyOnWriteArrayList<>();
    private final Map<String, UserInfo> users = new HashMap<>();
    private final Map<String, Group> groups = new HashMap<>();
    private Context context;
    private String appKey;
    private InfoSource infoSource;
    private SQLiteDatabase db;
    private String currentUserId;
    private boolean messageAttachedUserInfo;

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    /**
     * A new app context (the app started again) drops the connection to the old store and the
     * listeners of the old app's screens.
     */
    public static synchronized void init(Context context, String appKey) {
        if (INSTANCE.context != context.getApplicationContext()) {
            if (INSTANCE.db != null) {
                INSTANCE.db.close();
            }
            INSTANCE.db = null;
            INSTANCE.currentUserId = null;
            INSTANCE.changeListeners.clear();
        }
        INSTANCE.context = context.getApplicationContext();
        INSTANCE.appKey = appKey;
    }

    /**
     * Tokens of this IM read "userId@anything" (the server stand-in issues them so); the user id
     * names the user's own store. Anything else is an incorrect token.
     */
    public static void connect(String token, ConnectCallback callback) {
        INSTANCE.doConnect(token, callback);
    }

    /**
     * No server is contacted in this stub, unlike RongCloud's SDK, which checks the token with its
     * server before reporting: here any token with at least one character before '@' succeeds, and
     * that user id only picks the local database file.
     */
    private synchronized void doConnect(String token, ConnectCallback callback) {
        if (context == null || appKey == null) {
            callback.onError(ErrorCode.IPC_DISCONNECT);
            return;
        }
        int at = token == null ? -1 : token.indexOf('@');
        if (at <= 0) {
            callback.onTokenIncorrect();
            return;
        }
        String userId = token.substring(0, at);
        if (!userId.equals(currentUserId)) {
            if (db != null) {
                db.close();
            }
            db = new Store(context, "rong_local_im_" + Uri.encode(userId) + ".db").getWritableDatabase();
            currentUserId = userId;
        }
        callback.onSuccess(userId);
        changed();
    }

    public synchronized String getCurrentUserId() {
        return currentUserId;
    }

    public synchronized void setMessageAttachedUserInfo(boolean state) {
        messageAttachedUserInfo = state;
    }

    public void setInfoSource(InfoSource infoSource) {
        this.infoSource = infoSource;
    }

    public synchronized void refreshUserInfoCache(UserInfo userInfo) {
        if (userInfo == null || userInfo.getUserId() == null) {
            return;
        }
        users.put(userInfo.getUserId(), userInfo);
        updateRow(ConversationType.PRIVATE, userInfo.getUserId(), userInfo.getName(), userInfo.getPortraitUri());
    }

    public synchronized void refreshGroupInfoCache(Group group) {
        if (group == null || group.getId() == null) {
            return;
        }
        groups.put(group.getId(), group);
        updateRow(ConversationType.GROUP, group.getId(), group.getName(), group.getPortraitUri());
    }

    public synchronized UserInfo getUserInfo(String userId) {
        UserInfo info = users.get(userId);
        if (info == null && infoSource != null && userId != null) {
            info = infoSource.getUserInfo(userId);
            if (info != null) {
                users.put(userId, info);
            }
        }
        return info;
    }

    private Group getGroup(String groupId) {
        Group group = groups.get(groupId);
        if (group == null && infoSource != null && groupId != null) {
            group = infoSource.getGroupInfo(groupId);
            if (group != null) {
                groups.put(groupId, group);
            }
        }
        return group;
    }

    /** Keeps the title a conversation was opened with, unless a name is known already. */
    public synchronized void rememberTitle(ConversationType type, String targetId, String title) {
        if (title == null || targetId == null) {
            return;
        }
        if (type == ConversationType.GROUP) {
            if (getGroup(targetId) == null) {
                refreshGroupInfoCache(new Group(targetId, title, null));
            }
        } else if (getUserInfo(targetId) == null) {
            refreshUserInfoCache(new UserInfo(targetId, title, null));
        }
    }

    // ---- conversations ----

    /** Conversations of the given types (all types when none given), topped first, newest first. */
    public synchronized List<Conversation> getConversationList(ConversationType... types) {
        List<Conversation> list = new ArrayList<>();
        if (db == null) {
            return list;
        }
        List<ConversationType> wanted = types == null || types.length == 0
                ? Arrays.asList(ConversationType.values()) : Arrays.asList(types);
        Cursor c = db.query("conversation", null, null, null, null, null, null);
        try {
            while (c.moveToNext()) {
                Conversation conversation = readConversation(c);
                if (wanted.contains(conversation.getConversationType())) {
                    list.add(conversation);
                }
            }
        } finally {
            c.close();
        }
        java.util.Collections.sort(list, (a, b) -> a.isTop() != b.isTop() ? (a.isTop() ? -1 : 1)
                : Long.compare(b.getSentTime(), a.getSentTime()));
        return list;
    }

    public synchronized void getConversation(ConversationType type, String targetId,
                                             ResultCallback<Conversation> callback) {
        if (db == null) {
            error(callback, ErrorCode.IPC_DISCONNECT);
            return;
        }
        Conversation conversation = null;
        Cursor c = db.query("conversation", null, "type=? AND target_id=?", new String[]{type.name(), targetId},
                null, null, null);
        try {
            if (c.moveToFirst()) {
                conversation = readConversation(c);
            }
        } finally {
            c.close();
        }
        if (callback != null) {
            callback.onSuccess(conversation);
        }
    }

    public synchronized void getConversationNotificationStatus(ConversationType type, String targetId,
                                                               ResultCallback<ConversationNotificationStatus> callback) {
        if (db == null) {
            error(callback, ErrorCode.IPC_DISCONNECT);
            return;
        }
        ConversationNotificationStatus status = ConversationNotificationStatus.NOTIFY;
        Cursor c = db.query("conversation", new String[]{"muted"}, "type=? AND target_id=?",
                new String[]{type.name(), targetId}, null, null, null);
        try {
            if (c.moveToFirst() && c.getInt(0) == 1) {
                status = ConversationNotificationStatus.DO_NOT_DISTURB;
            }
        } finally {
            c.close();
        }
        if (callback != null) {
            callback.onSuccess(status);
        }
    }

    public synchronized void setConversationNotificationStatus(ConversationType type, String targetId,
                                                               ConversationNotificationStatus status,
                                                               ResultCallback<ConversationNotificationStatus> callback) {
        if (db == null) {
            error(callback, ErrorCode.IPC_DISCONNECT);
            return;
        }
        ensureRow(type, targetId);
        ContentValues values = new ContentValues();
        values.put("muted", status == ConversationNotificationStatus.DO_NOT_DISTURB ? 1 : 0);
        db.update("conversation", values, "type=? AND target_id=?", new String[]{type.name(), targetId});
        changed();
        if (callback != null) {
            callback.onSuccess(status);
        }
    }

    public synchronized void setConversationToTop(ConversationType type, String targetId, boolean top,
                                                  ResultCallback<Boolean> callback) {
        if (db == null) {
            error(callback, ErrorCode.IPC_DISCONNECT);
            return;
        }
        ensureRow(type, targetId);
        ContentValues values = new ContentValues();
        values.put("top", top ? 1 : 0);
        db.update("conversation", values, "type=? AND target_id=?", new String[]{type.name(), targetId});
        changed();
        if (callback != null) {
            callback.onSuccess(true);
        }
    }

    /** Takes the conversation off the list; its messages stay until cleared. */
    public synchronized void removeConversation(ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        if (db == null) {
            error(callback, ErrorCode.IPC_DISCONNECT);
            return;
        }
        int n = db.delete("conversation", "type=? AND target_id=?", new String[]{type.name(), targetId});
        changed();
        if (callback != null) {
            callback.onSuccess(n > 0);
        }
    }

    public synchronized void clearMessages(ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        if (db == null) {
            error(callback, ErrorCode.IPC_DISCONNECT);
            return;
        }
        db.delete("message", "type=? AND target_id=?", new String[]{type.name(), targetId});
        ContentValues values = new ContentValues();
        values.put("unread", 0);
        db.update("conversation", values, "type=? AND target_id=?", new String[]{type.name(), targetId});
        changed();
        if (callback != null) {
            callback.onSuccess(true);
        }
    }

    // ---- messages ----

    /** Sends text from the current user: stored as an outgoing message of the conversation. */
    public synchronized Message sendMessage(ConversationType type, String targetId, TextMessage content,
                                            ResultCallback<Message> callback) {
        if (db == null) {
            error(callback, ErrorCode.IPC_DISCONNECT);
            return null;
        }
        Message message = store(type, targetId, currentUserId, content, true);
        if (callback != null) {
            callback.onSuccess(message);
        }
        return message;
    }

    /** A message that arrives for the current user: stored and counted as unread. */
    public synchronized Message insertIncomingMessage(ConversationType type, String targetId, String senderUserId,
                                                      TextMessage content) {
        if (db == null) {
            return null;
        }
        return store(type, targetId, senderUserId, content, false);
    }

    private Message store(ConversationType type, String targetId, String sender, TextMessage content, boolean send) {
        long now = System.currentTimeMillis();
        if (messageAttachedUserInfo && send) {
            content.setUserInfo(getUserInfo(sender));
        } else if (messageAttachedUserInfo) {
            refreshUserInfoCache(content.getUserInfo());
        }
        ensureRow(type, targetId);
        ContentValues values = new ContentValues();
        values.put("type", type.name());
        values.put("target_id", targetId);
        values.put("sender", sender);
        values.put("content", content.getContent());
        values.put("sent_time", now);
        values.put("send", send ? 1 : 0);
        db.insert("message", null, values);
        if (!send) {
            db.execSQL("UPDATE conversation SET unread = unread + 1 WHERE type=? AND target_id=?",
                    new Object[]{type.name(), targetId});
        }
        changed();
        return new Message(sender, content, now, send);
    }

    /** The messages of a conversation, oldest first. */
    public synchronized List<Message> getHistoryMessages(ConversationType type, String targetId) {
        List<Message> list = new ArrayList<>();
        if (db == null) {
            return list;
        }
        Cursor c = db.query("message", new String[]{"sender", "content", "sent_time", "send"},
                "type=? AND target_id=?", new String[]{type.name(), targetId}, null, null, "sent_time, id");
        try {
            while (c.moveToNext()) {
                list.add(new Message(c.getString(0), new TextMessage(c.getString(1)), c.getLong(2), c.getInt(3) == 1));
            }
        } finally {
            c.close();
        }
        return list;
    }

    /** Reading a conversation clears its unread count. */
    public synchronized void clearMessagesUnreadStatus(ConversationType type, String targetId) {
        if (db == null) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put("unread", 0);
        if (db.update("conversation", values, "type=? AND target_id=? AND unread > 0",
                new String[]{type.name(), targetId}) > 0) {
            changed();
        }
    }

    public synchronized int getTotalUnreadCount(ConversationType... types) {
        int total = 0;
        for (Conversation conversation : getConversationList(types)) {
            total += conversation.getUnreadMessageCount();
        }
        return total;
    }

    /**
     * Conversations of the given types having text messages that contain keyword; each result's
     * conversation carries the latest matching message and its time. Only "RC:TxtMsg" is kept here.
     */
    public synchronized void searchConversations(String keyword, ConversationType[] types, String[] objectNames,
                                                 ResultCallback<List<SearchConversationResult>> callback) {
        if (db == null) {
            error(callback, ErrorCode.IPC_DISCONNECT);
            return;
        }
        List<SearchConversationResult> results = new ArrayList<>();
        if (keyword != null && !keyword.isEmpty() && (objectNames == null || Arrays.asList(objectNames).contains("RC:TxtMsg"))) {
            String like = "%" + keyword.replace("\\", "\\\\").replace("%", "\\%").replace("_", "\\_") + "%";
            for (Conversation conversation : getConversationList(types)) {
                Cursor c = db.query("message", new String[]{"content", "sent_time"},
                        "type=? AND target_id=? AND content LIKE ? ESCAPE '\\'",
                        new String[]{conversation.getConversationType().name(), conversation.getTargetId(), like},
                        null, null, "sent_time DESC, id DESC");
                try {
                    if (c.moveToFirst()) {
                        conversation.setLatestMessage(new TextMessage(c.getString(0)));
                        conversation.setSentTime(c.getLong(1));
                        results.add(new SearchConversationResult(conversation, c.getCount()));
                    }
                } finally {
                    c.close();
                }
            }
        }
        if (callback != null) {
            callback.onSuccess(results);
        }
    }

    // ---- listeners ----

    /** Runs listener on the main thread after each change of conversations, messages or counts. */
    public void addConversationChangeListener(Runnable listener) {
        changeListeners.add(listener);
    }

    public void removeConversationChangeListener(Runnable listener) {
        changeListeners.remove(listener);
    }

    private void changed() {
        for (final Runnable listener : changeListeners) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                listener.run();
            } else {
                mainHandler.post(listener);
            }
        }
    }

    // ---- storage ----

    private void ensureRow(ConversationType type, String targetId) {
        ContentValues values = new ContentValues();
        values.put("type", type.name());
        values.put("target_id", targetId);
        if (db.insertWithOnConflict("conversation", null, values, SQLiteDatabase.CONFLICT_IGNORE) != -1) {
            if (type == ConversationType.GROUP) {
                Group group = getGroup(targetId);
                if (group != null) {
                    updateRow(type, targetId, group.getName(), group.getPortraitUri());
                }
            } else {
                UserInfo info = getUserInfo(targetId);
                if (info != null) {
                    updateRow(type, targetId, info.getName(), info.getPortraitUri());
                }
            }
        }
    }

    private void updateRow(ConversationType type, String targetId, String title, Uri portrait) {
        if (db == null) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put("title", title);
        values.put("portrait", portrait == null ? null : portrait.toString());
        if (db.update("conversation", values, "type=? AND target_id=?", new String[]{type.name(), targetId}) > 0) {
            changed();
        }
    }

    private Conversation readConversation(Cursor c) {
        ConversationType type = ConversationType.valueOf(c.getString(c.getColumnIndexOrThrow("type")));
        String targetId = c.getString(c.getColumnIndexOrThrow("target_id"));
        Conversation conversation = new Conversation(type, targetId);
        String title = c.getString(c.getColumnIndexOrThrow("title"));
        conversation.setConversationTitle(title == null ? targetId : title);
        conversation.setPortraitUrl(c.getString(c.getColumnIndexOrThrow("portrait")));
        conversation.setUnreadMessageCount(c.getInt(c.getColumnIndexOrThrow("unread")));
        conversation.setTop(c.getInt(c.getColumnIndexOrThrow("top")) == 1);
        conversation.setNotificationStatus(c.getInt(c.getColumnIndexOrThrow("muted")) == 1
                ? ConversationNotificationStatus.DO_NOT_DISTURB : ConversationNotificationStatus.NOTIFY);
        Cursor m = db.query("message", new String[]{"content", "sent_time"}, "type=? AND target_id=?",
                new String[]{type.name(), targetId}, null, null, "sent_time DESC, id DESC", "1");
        try {
            if (m.moveToFirst()) {
                conversation.setLatestMessage(new TextMessage(m.getString(0)));
                conversation.setSentTime(m.getLong(1));
            }
        } finally {
            m.close();
        }
        return conversation;
    }

    private static void error(ResultCallback<?> callback, ErrorCode code) {
        if (callback != null) {
            callback.onError(code);
        }
    }

    private static class Store extends SQLiteOpenHelper {
        Store(Context context, String name) {
            super(context, name, null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE conversation (type TEXT NOT NULL, target_id TEXT NOT NULL, title TEXT, "
                    + "portrait TEXT, unread INTEGER NOT NULL DEFAULT 0, top INTEGER NOT NULL DEFAULT 0, "
                    + "muted INTEGER NOT NULL DEFAULT 0, PRIMARY KEY (type, target_id))");
            db.execSQL("CREATE TABLE message (id INTEGER PRIMARY KEY AUTOINCREMENT, type TEXT NOT NULL, "
                    + "target_id TEXT NOT NULL, sender TEXT, content TEXT, sent_time INTEGER NOT NULL, "
                    + "send INTEGER NOT NULL)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
