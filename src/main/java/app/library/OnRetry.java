/*
 * Stateless library event asking to retry; INSTANCE is shared.
 */
package app.library;

public final class OnRetry extends LibraryEvent {
    public static final OnRetry INSTANCE = new OnRetry();
}
