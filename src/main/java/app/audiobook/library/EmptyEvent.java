/*
 * A library event that carries no data, shared as the single INSTANCE created when the class
 * loads.
 */
package app.audiobook.library;

public final class EmptyEvent extends AudioBookLibraryEvent {
    public static final EmptyEvent INSTANCE;

    static {
        EmptyEvent emptyEvent = new EmptyEvent();
        INSTANCE = emptyEvent;
    }
}
