/*
 * Forwards the header bar's back request to the notification list fragment, which calls
 * popBackStackSafely.
 */
package app.notifications;

import app.ui.util.BackActionListener;

public final class HeaderBackListener implements BackActionListener {
    public final NotificationListFragment fragment;
    public HeaderBackListener(NotificationListFragment notificationListFragment) {
        fragment = notificationListFragment;
    }

    @Override
    public final void onBackRequested() {
        fragment.popBackStackSafely();
    }
}
