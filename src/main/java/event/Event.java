package event;

/**
 * Base of the list screens' events (OnBack, OnError, OnItemsLoaded, ...), collected by type.
 */
public abstract class Event {
}
