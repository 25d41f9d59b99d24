package app.reader.events;

import handlers.ApiErrorHandler;

/**
 * A data-free marker type that is shared through one INSTANCE.
 */
public final class ReaderDestroyed extends ApiErrorHandler {
    public static final ReaderDestroyed INSTANCE = new ReaderDestroyed();
}
