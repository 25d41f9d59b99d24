/*
 * A data-free marker type that is shared through one INSTANCE.
 */
package app.reader.events;

import handlers.ApiErrorHandler;

public final class BookClosed extends ApiErrorHandler {
    public static final BookClosed INSTANCE = new BookClosed();
}
