/*
 * Shared initial event of the reading-goal view model's flow.
 */
package app.category.state;

public final class OnReset extends ReadingGoalEvent {
    public static final OnReset INSTANCE = new OnReset();
}
