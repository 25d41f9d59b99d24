package callback;

import app.progress.LoadProgressCoroutine;

/** A reader binding that receives its views' clicks by source id in Switching. */
public interface SwitchingCallback extends LoadProgressCoroutine {
    void Switching(int sourceId);

    @Override
    default void onItemClick(int sourceId) {
        Switching(sourceId);
    }
}
