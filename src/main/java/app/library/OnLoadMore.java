/*
 * Stateless library event asking for more items; INSTANCE is shared.
 */
package app.library;

public final class OnLoadMore extends LibraryEvent {
    public static final OnLoadMore INSTANCE = new OnLoadMore();
}
