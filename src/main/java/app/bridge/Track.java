package app.bridge;

/** The track that EventListener's playback callbacks are about. */
public final class Track {
    public final Object mediaItem;

    public Track(Object mediaItem) {
        this.mediaItem = mediaItem;
    }
}
