package events;

/** Posted when the reader closed itself after loading instead of showing the book. */
public final class ReaderClosedEvent extends handlers.ApiErrorHandler {
    public static final ReaderClosedEvent instance = new ReaderClosedEvent();

    private ReaderClosedEvent() {
    }
}
