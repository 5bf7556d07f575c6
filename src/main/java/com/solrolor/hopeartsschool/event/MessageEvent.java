package com.solrolor.hopeartsschool.event;

/**
 * Posted whenever an unread count changed. The counts are shared: conversationNum is the unread
 * chat messages, pushNum the unread system messages, num their sum (the tab badge). Each stays
 * null until first set.
 */
public class MessageEvent {
    public static Integer num;
    public static Integer pushNum;
    public static Integer conversationNum;

    /**
     * Takes the chat unread count the IM reports (its current total, not an increment).
     */
    public static void addConversationNum(int count) {
        conversationNum = count;
        sum();
    }

    /**
     * Takes the system-message unread count the server reports (its current total).
     */
    public static void addPushNum(int count) {
        pushNum = count;
        sum();
    }

    public static void clearPushNum() {
        pushNum = 0;
        sum();
    }

    private static void sum() {
        num = (conversationNum == null ? 0 : conversationNum) + (pushNum == null ? 0 : pushNum);
    }
}
