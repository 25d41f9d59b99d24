package app.listeners;

import app.keys.EventKey;

/** Hands each row event (its position, key and code) to the callback it wraps. */
public class EventListenerImpl implements EventListener {
    /** Receives an event. */
    public interface Callback {
        void onEvent(int position, EventKey key, int code);
    }

    public final Callback callback;

    public EventListenerImpl(Callback callback) {
        this.callback = callback;
    }

    public void onEvent(int position, EventKey key, int code) {
        callback.onEvent(position, key, code);
    }
}
