package handlers;

/** Marks the listener an iteration-finished event is sent to. */
public interface ListenerTarget {
}
