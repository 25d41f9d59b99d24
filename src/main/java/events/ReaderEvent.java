package events;

import messages.BookStatus;

/** Posted when a book has loaded (or loaded with warnings), with its load report. */
public final class ReaderEvent extends handlers.ApiErrorHandler {
    public final BookStatus bookStatus;

    public ReaderEvent(BookStatus bookStatus) {
        this.bookStatus = bookStatus;
    }
}
