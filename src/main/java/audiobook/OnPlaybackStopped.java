/*
 * Stateless PlayerEvent with one shared INSTANCE built in the static initializer when the class
 * loads.
 */
package audiobook;

public final class OnPlaybackStopped extends PlayerEvent {
    public static final OnPlaybackStopped INSTANCE;

    static {
        OnPlaybackStopped onPlaybackStopped = new OnPlaybackStopped();
        INSTANCE = onPlaybackStopped;
    }

    public OnPlaybackStopped() {
    }
}
