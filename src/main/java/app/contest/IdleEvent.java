/*
 * The shared, fieldless ContestEvent that ContestViewModel's flow starts with.
 */
package app.contest;

public final class IdleEvent extends ContestEvent {
    public static final IdleEvent INSTANCE = new IdleEvent();
}
