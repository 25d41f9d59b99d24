package app.tasks;

/** Comparisons of playback states. */
public final class MediaUtils {
    private MediaUtils() {
    }

    /** Whether the new state is newer than the current one. */
    public static boolean isBetter(PlaybackState state, PlaybackState current) {
        return current == null || state.version > current.version;
    }
}
