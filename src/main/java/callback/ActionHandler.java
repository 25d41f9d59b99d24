package callback;

import app.progress.ReaderClickHandler;

/** A reader binding that receives its views' clicks by source id in handleAction. */
public interface ActionHandler extends ReaderClickHandler {
    void handleAction(int sourceId);

    @Override
    default void onItemClick(int sourceId) {
        handleAction(sourceId);
    }
}
