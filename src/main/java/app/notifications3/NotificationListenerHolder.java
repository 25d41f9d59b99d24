/*
 * A final wrapper around one NotificationManager2, passed as the listener when ValueRegistration
 * keys are built.
 */
package app.notifications3;

public final class NotificationListenerHolder {
    public final NotificationManager2 listener;

    public NotificationListenerHolder(NotificationManager2 listener) {
        this.listener = listener;
    }
}
