package callback;

import app.progress.LoadProgressCoroutine;

/** A reader binding that receives its views' long clicks by source id; unhandled ones are not consumed. */
public interface LongClickCallback extends LoadProgressCoroutine {
    default boolean onLongClick(int sourceId) {
        return false;
    }
}
