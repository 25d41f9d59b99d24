package events;

import messages.BookStatus;

/** Posted after every book load with its figures (characters, words, span counts). */
public final class ReaderStatsEvent extends handlers.ApiErrorHandler {
    public final BookStatus bookStatus;

    public ReaderStatsEvent(BookStatus bookStatus) {
        this.bookStatus = bookStatus;
    }
}
