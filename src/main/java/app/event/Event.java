/*
 * Carries an integer event type, checked by EventLogger.validateType before it is stored, plus two
 * untyped payload slots that senders fill after construction.
 */
package app.event;

import app.analytics.EventLogger;

public final class Event {
    public Object extra;
    public Object extra2;
    public final int type;

    public Event(int type) {
        EventLogger.validateType(type, "event");
        this.type = type;
    }
}
