/*
 * Stateless PlayerEvent exposing one shared INSTANCE, built when the class loads.
 */
package audiobook;

public final class OnPlayerReset extends PlayerEvent {
    public static final OnPlayerReset INSTANCE;

    static {
        OnPlayerReset onPlayerReset = new OnPlayerReset();
        INSTANCE = onPlayerReset;
    }

    public OnPlayerReset() {
    }
}
