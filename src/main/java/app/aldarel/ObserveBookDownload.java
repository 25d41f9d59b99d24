/*
 * Runnable that, when run, watches the WorkManager state of one book download by observing the
 * work infos for a unique work name derived from the book id. It hands every constructor value
 * plus that LiveData to a new BookDownloadObserver.
 */
package app.aldarel;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;

import com.bellador.app.MainApplication;
import com.bellador.app.repo.local_db.room.model.LocalBook;

import app.logging.AppLogger;
import androidx.work.WorkManager;

public final class ObserveBookDownload implements Runnable {
    public final long bookId;
    public final FragmentActivity activity;
    public final FragmentActivity hostActivity;
    public final boolean isSample;
    public final LocalBook localBook;
    public final boolean isFullDownload;

    public ObserveBookDownload(long bookId, FragmentActivity activity, FragmentActivity hostActivity, boolean isSample, LocalBook localBook, boolean isFullDownload) {
        this.bookId = bookId;
        this.activity = activity;
        this.hostActivity = hostActivity;
        this.isSample = isSample;
        this.localBook = localBook;
        this.isFullDownload = isFullDownload;
    }

    @Override
    public final void run() {
        FragmentActivity activity = this.activity;
        LocalBook localBook = this.localBook;
        AppLogger.log.debug("SampleX  observing full download");
        Context context = MainApplication.appContext;
        // The unique name is the id followed by the character 1, so book 42 is looked up as "421";
        // it must equal the name the work was enqueued under.
        LiveData liveDataByKey = WorkManager.getInstance(context).getWorkInfosForUniqueWorkLiveData(this.bookId + "1");
        // Observing with the activity as owner delivers updates only while it is at least started
        // and detaches on destroy; LiveData.observe must be called on the main thread.
        liveDataByKey.observe(activity, new BookDownloadObserver(liveDataByKey, this.bookId, activity, this.hostActivity, this.isSample, localBook, this.isFullDownload));
    }
}
