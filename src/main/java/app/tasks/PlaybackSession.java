package app.tasks;

/** The playback session a PlaybackListener applies its change to. */
public interface PlaybackSession {
}
