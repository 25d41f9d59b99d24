/*
 * Single shared instance of a data-free back event.
 */
package event;

public final class OnBack extends Event {
    public static final OnBack INSTANCE = new OnBack();
}
