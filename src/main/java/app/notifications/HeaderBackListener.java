package app.notifications;

import header.OnHeaderBackListener;

public final class HeaderBackListener implements OnHeaderBackListener {
    public final NotificationListFragment fragment;
    public HeaderBackListener(NotificationListFragment notificationListFragment) {
        fragment = notificationListFragment;
    }

    @Override
    public final void onHeaderBack() {
        fragment.popBackStackSafely();
    }
}
