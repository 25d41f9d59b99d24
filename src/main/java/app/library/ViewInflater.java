package app.library;

/**
 * The library's empty state: the list state before anything has loaded, and after a list failed to
 * load.
 */
public final class ViewInflater extends LibraryEvent {
    public static final ViewInflater emptyState = new ViewInflater();

    @Override
    public final String toString() {
        return "EmptyState";
    }
}
