package readerevents;

import handlers.ApiErrorHandler;

/** The reader asks for the FAQ. Carries no data, so one shared INSTANCE serves every use. */
public final class OpenFaqEvent extends ApiErrorHandler {
    public static final OpenFaqEvent INSTANCE = new OpenFaqEvent();
}
