package app.bridge;

/** The track that EventListener's playback callbacks are about. */
public final class MyLibraryViewModel {
    public final Object mediaItem;

    public MyLibraryViewModel(Object mediaItem) {
        this.mediaItem = mediaItem;
    }
}
