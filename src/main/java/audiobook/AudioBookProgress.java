package audiobook;

/** Saved progress of a book as the player shows it: the chapter's name, ms listened and the chapter's length in ms. */
public final class AudioBookProgress {
    public final String currentChapterName;
    public final long listenedMs;
    public final long totalDurationMs;

    public AudioBookProgress(String currentChapterName, long listenedMs, long totalDurationMs) {
        this.currentChapterName = currentChapterName;
        this.listenedMs = listenedMs;
        this.totalDurationMs = totalDurationMs;
    }

    @Override
    public final String toString() {
        return "AudioBookProgress(currentChapterName=" + this.currentChapterName + ", listenedMs=" + this.listenedMs
                + ", totalDurationMs=" + this.totalDurationMs + ")";
    }
}
