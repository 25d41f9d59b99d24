/*
 * Single shared instance of a data-free retry event.
 */
package event;

public final class OnRetry extends Event {
    public static final OnRetry INSTANCE = new OnRetry();
}
