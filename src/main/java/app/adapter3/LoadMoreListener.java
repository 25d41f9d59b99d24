package app.adapter3;

/** Asked for the next page when a list reaches its end (LoadMoreAction is one). */
public interface LoadMoreListener {
    void onLoadMore();
}
