/*
 * Immutable holder for one notification entry: all seven fields are final and set once by the
 * constructor, and only getters are exposed. message and messageIcon are ints, not text, and time
 * is kept as the string given. Nothing is checked for null.
 */
package com.bellador.app.model.wrapper;

public class NotificationWrapper {
    private final String userImageUrl;
    private final String username;
    private final String originalUsername;
    private final int message;
    private final String time;
    private final int messageIcon;
    private final boolean read;

    /**
     * Arguments are stored in the order given, with no checks.
     */
    public NotificationWrapper(String userImageUrl, String username, String originalUsername, int message, String time, int messageIcon, boolean read) {
        this.userImageUrl = userImageUrl;
        this.username = username;
        this.originalUsername = originalUsername;
        this.message = message;
        this.time = time;
        this.messageIcon = messageIcon;
        this.read = read;
    }

    public String getUserImageUrl() {
        return userImageUrl;
    }

    public String getUsername() {
        return username;
    }

    public String getOriginalUsername() {
        return originalUsername;
    }

    public int getMessage() {
        return message;
    }

    public String getTime() {
        return time;
    }

    public int getMessageIcon() {
        return messageIcon;
    }

    public boolean isRead() {
        return read;
    }
}
