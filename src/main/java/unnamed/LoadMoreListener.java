package unnamed;

import com.bellador.app.ui.activities.search.SearchActivity;
import com.bellador.app.ui.custom_view.lists.EndlessListView;

/** End of the search result list: asks for the next page while the last search has more pages. */
public final class LoadMoreListener implements EndlessListView.OnLoadMoreListener {
    public final SearchActivity activity;

    public LoadMoreListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        if (activity.getPage() < activity.getPageCount()) {
            activity.setPage(activity.getPage() + 1);
            activity.search(activity.getPage());
        }
    }
}
