package app.progress;

/**
 * Receives the clicks of a reader binding's views by source id (the reader module's generated
 * callback listener); SwitchingClickListener of kind 1 calls it.
 */
public interface ReaderClickHandler {
    void onItemClick(int sourceId);
}
