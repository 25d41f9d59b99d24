// Stand-in for Instabug's chat replies (com.instabug.library:instabug-chat), which no registry here serves.
// Only the members the app's files call. There is no chat service here: no chats, no unread replies;
// the push channel and token are kept in memory only.
package com.instabug.chat;

public final class Replies {
    private static volatile String pushChannelId;
    private static volatile String pushToken;

    private Replies() {
    }

    public static void show() {
    }

    public static boolean hasChats() {
        return false;
    }

    public static int getUnreadRepliesCount() {
        return 0;
    }

    public static void setPushNotificationChannelId(String channelId) {
        pushChannelId = channelId;
    }

    public static void setPushNotificationRegistrationToken(String token) {
        pushToken = token;
    }

    /** No chat service sends here, so no push message is one of its replies. */
    public static boolean isInstabugNotification(java.util.Map<String, String> data) {
        return false;
    }

    public static void showNotification(java.util.Map<String, String> data) {
    }
}
