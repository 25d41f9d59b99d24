/*
 * Single shared idle event; the books flow starts at it and returns to it after each result.
 */
package app.category;

public final class OnStarted extends BrowseEvent {
    public static final OnStarted INSTANCE = new OnStarted();
}
