package unnamed;

import com.bellador.app.ui.custom_view.lists.EndlessListView;
import com.bellador.app.ui.fragments.notification.NotificationListFragment;

/**
 * End of the notifications list: the server sends all of the member's notifications at once, so
 * only an empty list has more to load.
 */
public final class NotificationsLoadMoreListener implements EndlessListView.OnLoadMoreListener {
    public final NotificationListFragment fragment;

    public NotificationsLoadMoreListener(NotificationListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        if (fragment.adapter.isEmpty()) {
            fragment.loadNotifications();
        }
    }
}
