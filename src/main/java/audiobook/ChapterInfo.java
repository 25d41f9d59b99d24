package audiobook;

/** The chapter the player shows: its title, its length and the position reached, both in milliseconds. */
public final class ChapterInfo {
    public final String title;
    public final long duration;
    public final long position;

    public ChapterInfo(String title, long duration, long position) {
        this.title = title;
        this.duration = duration;
        this.position = position;
    }
}
