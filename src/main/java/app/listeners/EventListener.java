package app.listeners;

/** Receives the events of a row. */
public interface EventListener {
}
