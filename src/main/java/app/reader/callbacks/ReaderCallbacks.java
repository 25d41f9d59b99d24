package app.reader.callbacks;

/** Told when the stored reading positions changed, so their marks on the seek bar are redrawn. */
public interface ReaderCallbacks {
    void updateDots();
}
