package callback;

import app.progress.LoadProgressCoroutine;

/** A reader binding that receives its views' clicks by source id. */
public interface ItemClickCallback extends LoadProgressCoroutine {
}
