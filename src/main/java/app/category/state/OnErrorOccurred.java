/*
 * Shared event for a failed goal request, sent after loading is cleared.
 */
package app.category.state;

public final class OnErrorOccurred extends ReadingGoalEvent {
    public static final OnErrorOccurred INSTANCE = new OnErrorOccurred();
}
