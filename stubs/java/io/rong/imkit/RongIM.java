// Stand-in for RongCloud IM's io.rong.imkit.RongIM (the vendor SDK is not available here): the
// kit's face over the local IM of RongIMClient. Starting a conversation opens the app's screen for
// "rong://<package>/conversation/<type>?targetId=..&title=.." (an ACTION_VIEW intent the manifest
// routes to the app's ConversationActivity), with the caller's extras.
package io.rong.imkit;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.rong.imkit.manager.IUnReadMessageObserver;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Conversation.ConversationNotificationStatus;
import io.rong.imlib.model.Conversation.ConversationType;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

public class RongIM {

    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }

    public interface GroupInfoProvider {
        Group getGroupInfo(String groupId);
    }

    private static final RongIM INSTANCE = new RongIM();

    private final Map<IUnReadMessageObserver, ConversationType[]> observers = new LinkedHashMap<>();
    private final Map<IUnReadMessageObserver, Integer> lastCounts = new LinkedHashMap<>();
    private UserInfoProvider userInfoProvider;
    private GroupInfoProvider groupInfoProvider;
    private UserInfo currentUserInfo;

    private final Runnable unreadNotifier = new Runnable() {
        @Override
        public void run() {
            notifyUnreadObservers();
        }
    };

    private RongIM() {
        RongIMClient.getInstance().setInfoSource(new RongIMClient.InfoSource() {
            @Override
            public UserInfo getUserInfo(String userId) {
                return userInfoProvider == null ? null : userInfoProvider.getUserInfo(userId);
            }

            @Override
            public Group getGroupInfo(String groupId) {
                return groupInfoProvider == null ? null : groupInfoProvider.getGroupInfo(groupId);
            }
        });
    }

    public static RongIM getInstance() {
        return INSTANCE;
    }

    /** Starting the app again forgets the old app's observers. */
    public static void init(Context context, String appKey) {
        RongIMClient.init(context, appKey);
        INSTANCE.observers.clear();
        INSTANCE.lastCounts.clear();
        RongIMClient.getInstance().removeConversationChangeListener(INSTANCE.unreadNotifier);
        RongIMClient.getInstance().addConversationChangeListener(INSTANCE.unreadNotifier);
    }

    public static void connect(String token, RongIMClient.ConnectCallback callback) {
        RongIMClient.connect(token, callback);
    }

    /**
     * isCacheUserInfo is ignored in this stub, unlike RongCloud's kit, where it decides whether
     * the answers of the provider are cached; here RongIMClient.getUserInfo always keeps a
     * non-null answer in its map.
     */
    public static void setUserInfoProvider(UserInfoProvider provider, boolean isCacheUserInfo) {
        INSTANCE.userInfoProvider = provider;
    }

    /**
     * isCacheGroupInfo is ignored in this stub, unlike RongCloud's kit, where it decides whether
     * provided group info is cached; here the private getGroup of RongIMClient always keeps a
     * non-null answer.
     */
    public static void setGroupInfoProvider(GroupInfoProvider provider, boolean isCacheGroupInfo) {
        INSTANCE.groupInfoProvider = provider;
    }

    public void setCurrentUserInfo(UserInfo userInfo) {
        currentUserInfo = userInfo;
        RongIMClient.getInstance().refreshUserInfoCache(userInfo);
    }

    public UserInfo getCurrentUserInfo() {
        return currentUserInfo;
    }

    public void setMessageAttachedUserInfo(boolean state) {
        RongIMClient.getInstance().setMessageAttachedUserInfo(state);
    }

    public void refreshUserInfoCache(UserInfo userInfo) {
        RongIMClient.getInstance().refreshUserInfoCache(userInfo);
    }

    public void refreshGroupInfoCache(Group group) {
        RongIMClient.getInstance().refreshGroupInfoCache(group);
    }

    public void startConversation(Context context, ConversationType type, String targetId, String title, Bundle bundle) {
        RongIMClient.getInstance().rememberTitle(type, targetId, title);
        Uri uri = Uri.parse("rong://" + context.getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation").appendPath(type.getName())
                .appendQueryParameter("targetId", targetId)
                .appendQueryParameter("title", title)
                .build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setPackage(context.getPackageName());
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    /** Opens the conversation; the time of the message to show travels as "indexMessageTime". */
    public void startConversation(Context context, ConversationType type, String targetId, String title, long fixedMsgSentTime) {
        Bundle bundle = new Bundle();
        bundle.putLong("indexMessageTime", fixedMsgSentTime);
        startConversation(context, type, targetId, title, bundle);
    }

    public void getConversation(ConversationType type, String targetId, RongIMClient.ResultCallback<Conversation> callback) {
        RongIMClient.getInstance().getConversation(type, targetId, callback);
    }

    public void getConversationNotificationStatus(ConversationType type, String targetId,
                                                  RongIMClient.ResultCallback<ConversationNotificationStatus> callback) {
        RongIMClient.getInstance().getConversationNotificationStatus(type, targetId, callback);
    }

    public void setConversationNotificationStatus(ConversationType type, String targetId, ConversationNotificationStatus status,
                                                  RongIMClient.ResultCallback<ConversationNotificationStatus> callback) {
        RongIMClient.getInstance().setConversationNotificationStatus(type, targetId, status, callback);
    }

    public void setConversationToTop(ConversationType type, String targetId, boolean isTop,
                                     RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().setConversationToTop(type, targetId, isTop, callback);
    }

    public void removeConversation(ConversationType type, String targetId, RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().removeConversation(type, targetId, callback);
    }

    public void clearMessages(ConversationType type, String targetId, RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().clearMessages(type, targetId, callback);
    }

    public List<Conversation> getConversationList(ConversationType... types) {
        return RongIMClient.getInstance().getConversationList(types);
    }

    public int getTotalUnreadCount(ConversationType... types) {
        return RongIMClient.getInstance().getTotalUnreadCount(types);
    }

    /** The observer hears the unread total of the given types now and whenever it changes. */
    public void addUnReadMessageCountChangedObserver(IUnReadMessageObserver observer, ConversationType... types) {
        if (observer == null) {
            return;
        }
        observers.put(observer, types);
        lastCounts.remove(observer);
        notifyUnreadObservers();
    }

    public void removeUnReadMessageCountChangedObserver(IUnReadMessageObserver observer) {
        observers.remove(observer);
        lastCounts.remove(observer);
    }

    private void notifyUnreadObservers() {
        for (IUnReadMessageObserver observer : new ArrayList<>(observers.keySet())) {
            int count = getTotalUnreadCount(observers.get(observer));
            Integer last = lastCounts.put(observer, count);
            if (last == null || last != count) {
                observer.onCountChanged(count);
            }
        }
    }
}
