package app.relay;

import app.keys.EventKey;

/** Relays queued events to where they go. */
public interface EventRelay {
    void dispatch(int index, EventKey key, int code);
}
