package highlights;

import callbacks.CleanupTask;

/** Run once a bookmark added in the reader has been sent to the server. */
public interface BookMarkSyncListener extends CleanupTask {
}
