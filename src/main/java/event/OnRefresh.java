/*
 * Single shared instance of a data-free refresh event.
 */
package event;

public final class OnRefresh extends Event {
    public static final OnRefresh INSTANCE = new OnRefresh();
}
