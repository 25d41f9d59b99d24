/*
 * Pairs a DownloadWorker with an elapsedRealtime timestamp taken at construction; that clock
 * counts time in deep sleep and is unaffected by wall-clock changes.
 */
package download;

import android.os.SystemClock;

import app.download.RequestTag;

import com.bellador.app.repo.network.workTask.DownloadWorker;

public final class DownloadStartTracker implements RequestTag {
    public final DownloadWorker worker;
    public long startTimeMillis;

    public DownloadStartTracker(DownloadWorker downloadWorker) {
        this.worker = downloadWorker;
        this.startTimeMillis = SystemClock.elapsedRealtime();
    }
}
