package callback;

import app.progress.ReaderClickHandler;

/** A reader binding that receives its views' clicks by source id. */
public interface ClickCallback extends ReaderClickHandler {
}
