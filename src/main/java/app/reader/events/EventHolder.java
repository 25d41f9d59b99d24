/*
 * Wraps one ApiErrorHandler value in a final field and adds nothing else.
 */
package app.reader.events;

import handlers.ApiErrorHandler;

public final class EventHolder {
    public final ApiErrorHandler event;

    public EventHolder(ApiErrorHandler event) {
        this.event = event;
    }
}
