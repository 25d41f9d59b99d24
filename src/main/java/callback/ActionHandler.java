package callback;

import app.progress.LoadProgressCoroutine;

/** A reader binding that receives its views' clicks by source id in handleAction. */
public interface ActionHandler extends LoadProgressCoroutine {
    void handleAction(int sourceId);

    @Override
    default void onItemClick(int sourceId) {
        handleAction(sourceId);
    }
}
