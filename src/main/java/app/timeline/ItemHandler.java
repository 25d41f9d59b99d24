package app.timeline;

/** Maps a time onto the index of an item. */
public interface ItemHandler {
    long adjust(long value);
}
