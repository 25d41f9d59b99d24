package app.tasks;

/** Applies a playback change, such as a new speed, to a session. */
public interface PlaybackListener {
    void applyPlaybackSpeed(PlaybackSession playbackSession);
}
