package app.contest2;

/**
 * Initial state of the contest transactions screen, before the first request; it has no fields,
 * so one shared instance serves.
 */
public final class Idle extends ContestEvent {
    public static final Idle INSTANCE = new Idle();
}
