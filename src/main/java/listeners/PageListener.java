package listeners;

/** Told when the reader's pages, highlights or bookmarks have changed. */
public interface PageListener {
    void onUpdate();
}
