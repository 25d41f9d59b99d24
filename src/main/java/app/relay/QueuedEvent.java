package app.relay;

import app.keys.EventKey;

/** An event waiting to be relayed: its index and key. */
public final class QueuedEvent {
    public final int index;
    public final EventKey key;

    public QueuedEvent(int index, EventKey key) {
        this.index = index;
        this.key = key;
    }
}
