package callback;

import app.progress.ReaderClickHandler;

/** A reader binding that receives its views' long clicks by source id; unhandled ones are not consumed. */
public interface LongClickCallback extends ReaderClickHandler {
    default boolean onLongClick(int sourceId) {
        return false;
    }
}
