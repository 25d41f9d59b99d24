package unnamed;

import com.bellador.app.ui.custom_view.lists.EndlessListView;

import app.pagination.EndlessScrollListener;

/**
 * A list's end-of-list watch (app.pagination.EndlessScrollListener) that asks loadMoreListener for
 * the next items. It does not wait for a first page: an empty list asks at its first layout.
 */
public abstract class ScrollListener extends EndlessScrollListener {
    public EndlessListView.OnLoadMoreListener loadMoreListener;

    public ScrollListener() {
        super(5, 0);
        loading = false;
    }

    @Override
    public void onLoadMore(int page, int totalItemsCount) {
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore();
        }
    }
}
