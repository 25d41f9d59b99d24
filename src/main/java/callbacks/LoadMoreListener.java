package callbacks;

import com.bellador.app.ui.activities.book.BookBrowseAllActivity;
import com.bellador.app.ui.custom_view.lists.EndlessListView;

/**
 * End-of-list listener of a browse-all screen (kind 16): while the screen still has pages, it asks
 * for the next page of the current category. With no more pages the list stays in its loading
 * state, so it asks no more.
 */
public final class LoadMoreListener implements EndlessListView.OnLoadMoreListener {
    public final Object target;
    public final int kind;

    public LoadMoreListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onLoadMore() {
        BookBrowseAllActivity activity = (BookBrowseAllActivity) target;
        if (activity.hasMore) {
            activity.pageSize++;
            activity.loadData(activity.requestCounter, activity.pageSize);
        }
    }
}
