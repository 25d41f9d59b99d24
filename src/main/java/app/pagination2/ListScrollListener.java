package app.pagination2;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The app's scroll listener shared by several lists; mode selects what target is.
 * 1: a LoadMoreAdapter, asked for the next page once a downward scroll shows its last row.
 */
public final class ListScrollListener extends RecyclerView.OnScrollListener {
    public final int mode;
    public final Object target;

    public ListScrollListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        switch (this.mode) {
            case 1: {
                LoadMoreAdapter adapter = (LoadMoreAdapter) this.target;
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (dy <= 0 || !(layoutManager instanceof LinearLayoutManager)) {
                    return;
                }
                int lastVisible = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                if (lastVisible >= adapter.getItemCount() - 1) {
                    adapter.onLoadMore();
                }
                return;
            }
            default:
                return;
        }
    }
}
