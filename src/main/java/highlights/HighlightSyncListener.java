package highlights;

import callbacks.CleanupTask;

/** Run once a highlight added or edited in the reader has been sent to the server. */
public interface HighlightSyncListener extends CleanupTask {
}
