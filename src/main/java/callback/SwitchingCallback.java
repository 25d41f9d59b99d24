package callback;

import app.progress.ReaderClickHandler;

/** A reader binding that receives its views' clicks by source id in Switching. */
public interface SwitchingCallback extends ReaderClickHandler {
    void Switching(int sourceId);

    @Override
    default void onItemClick(int sourceId) {
        Switching(sourceId);
    }
}
