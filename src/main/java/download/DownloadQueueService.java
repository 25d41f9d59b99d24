package download;

import android.content.Context;

import androidx.work.WorkManager;

import com.bellador.app.MainApplication;
import com.bellador.app.repo.network.workTask.DownloadWorker;

/**
 * The queue of pending book downloads (the DownloadWorker jobs that BookDownloader enqueues).
 * removeAll drops them, so nothing of the previous user is fetched after another signs in.
 */
public final class DownloadQueueService {
    public static DownloadQueueService instance;

    /** Cancels every queued or running book download; each job is tagged with the worker's class name. */
    public void removeAll() {
        Context context = MainApplication.appContext;
        if (context != null) {
            WorkManager.getInstance(context).cancelAllWorkByTag(DownloadWorker.class.getName());
        }
    }
}
