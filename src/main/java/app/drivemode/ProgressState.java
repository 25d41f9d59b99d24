package app.drivemode;

/**
 * The drive-mode player's playback position: position and duration in ms, and the position as a
 * clock text.
 */
public final class ProgressState extends LayoutConfig {
    public final long position;
    public final long duration;
    public final String clock;

    public ProgressState(long position, long duration, String clock) {
        this.position = position;
        this.duration = duration;
        this.clock = clock;
    }
}
