package app.contest2;

/**
 * Initial state of the contest transactions screen, before the first request; it has no fields,
 * so one shared instance serves.
 */
public final class LoadProgressCoroutine extends ContestEvent {
    public static final LoadProgressCoroutine INSTANCE = new LoadProgressCoroutine();
}
