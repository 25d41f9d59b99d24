package app.pagination;

/** Asks a paged list for its next page; false when nothing more was loaded. */
public interface PageLoader {
    boolean loadMore();
}
