package refresh;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/** A screen whose SwipeRefreshLayout pull reloads its list (NotificationListFragment). */
public interface RefreshListener extends SwipeRefreshLayout.OnRefreshListener {
}
