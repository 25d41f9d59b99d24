/*
 * Holds one book event, made of a book id, an event type, a timestamp and a string map of
 * properties, and turns it into an EventParams through toBookEvent.
 */
package com.bellador.app.model.api.response;

import java.util.LinkedHashMap;
import java.util.Map;

import app.event.EventParams;

public class AddBookEventRequest {
    private long bookId;
    private long eventTime;
    private Map<String, String> properties;
    private String eventType;


    public AddBookEventRequest(long bookId, String eventType, long eventTime, Map<String, String> eventProperties) {
        this.bookId = bookId;
        this.eventType = eventType;
        this.eventTime = eventTime;
        // The caller's map reference is stored as given, and a null map is kept as null.
        properties = eventProperties;
    }


    public long getBookId() {
        return bookId;
    }

    public long getEventTime() {
        return eventTime;
    }

    public String getEventType() {
        return eventType;
    }

    public void setBookId(int bookId) {
        this.bookId = bookId;
    }

    public void setEventTime(long eventTime) {
        this.eventTime = eventTime;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    /**
     * The returned EventParams takes the event type as its name and the very same properties map
     * object as its extras, so later edits through either reference show in both.
     */
    public EventParams toBookEvent() {
        EventParams event = new EventParams();
        event.name = "";
        new LinkedHashMap<>();
        event.name = eventType;
        event.extras = properties;
        return event;
    }
}
