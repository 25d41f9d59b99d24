package androidx.recyclerview.widget;

import app.pagination2.LoadMoreAdapter;

/**
 * The app's scroll listener shared by several lists; mode selects what target is.
 * 1: a LoadMoreAdapter, asked for the next page once a downward scroll shows its last row.
 */
public final class y_2 extends RecyclerView.OnScrollListener {
    public final int mode;
    public final Object target;

    public y_2(Object target, int mode) {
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
