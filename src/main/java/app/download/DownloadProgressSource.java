/*
 * Counts bytes as they are read from a download stream and reports progress to the DownloadWorker
 * held by the DownloadStartTracker. Each read updates the worker's download size. At most once per
 * 250 ms, it posts a percentage event on EventBus and stores the percentage in the local book
 * store.
 */
package app.download;

import android.os.SystemClock;

import java.io.IOException;

import com.bellador.app.model.common.events.BelladorGlobalEvents;
import com.bellador.app.model.common.events.BelladorMessageEvent;
import com.bellador.app.repo.local_db.room.BelladorDB;
import com.bellador.app.repo.network.workTask.DownloadWorker;

import app.book.navigation.DownloadSizeReceiver;
import app.errors.ErrorReporter;

import download.DownloadStartTracker;

import ly.g_2;

import okio.Buffer;
import okio.ForwardingSource;

import org.greenrobot.eventbus.EventBus;

public final class DownloadProgressSource extends ForwardingSource {

    public final DownloadSource downloadSource;
    public long bytesRead = 0;

    public DownloadProgressSource(DownloadSource downloadSource, g_2 delegate) {
        super(delegate.source);
        this.downloadSource = downloadSource;

    }

    @Override
    public final long read(Buffer sink, long byteCount) throws IOException {
        long bytesJustRead = super.read(sink, byteCount);
        // A return of -1 marks end of stream and is not added, so bytesRead stays the true total.
        bytesRead += (bytesJustRead != -1) ? bytesJustRead : 0;

        // The listener is cast to RequestTag and then to DownloadStartTracker, so any other
        // listener type throws ClassCastException here.
        RequestTag listener = (RequestTag) downloadSource.listener;
        if (listener != null) {
            // The length comes from the outer DownloadSource, which forwards a() to its delegate.
            long contentLength = downloadSource.delegate.a();
            DownloadStartTracker tracker = (DownloadStartTracker) listener;
            long bytesReadTotal = bytesRead;

            DownloadWorker worker = tracker.worker;
            // While downloadSize is still -1, the size is pushed to the storage checker once. The field
            // is then overwritten on every read.
            if (worker.getDownloadSize() == (-1L)) {
                final DownloadSizeReceiver sizeReceiver = (DownloadSizeReceiver) worker.getStorageChecker();
                sizeReceiver.setDownloadSize(contentLength);
            }
            worker.setDownloadSize(contentLength);

            // report progress at most every 250 ms
            long now = SystemClock.elapsedRealtime();
             // startTimeMillis advances when an event is posted or a missing length is reported.
             if ((now - tracker.startTimeMillis) > 250L) {
                 long tmpBookId = worker.getBookId();
                 // For a negative length, no percentage is computed. startTimeMillis is still
                 // advanced, so the report repeats at most once per 250 ms. A length of exactly
                 // zero takes the else branch, where the division throws and the outer catch
                 // reports it.
                 if (contentLength < 0L) {
                     tracker.startTimeMillis = now;
                     ErrorReporter.reportException(new Exception("Content length of book " + tmpBookId + "  " + worker.getBookName() + "  is " + contentLength));
                 }else

                 try {
                     // Multiplying before dividing keeps integer precision, for example 3,500,000
                     // read of 10,000,000 gives 350,000,000 / 10,000,000 = 35.
                     long percent = 100 * bytesReadTotal / contentLength;
                     tracker.startTimeMillis = now;
                     BelladorMessageEvent belladorMessage = new BelladorMessageEvent(BelladorGlobalEvents.onBookDownloadProgressChanged);
                     belladorMessage.attachment = tmpBookId;
                     belladorMessage.attachment2 = (int) percent;
                     EventBus.getDefault().post(belladorMessage);
                     // The event has already been posted, so a store failure is reported without
                     // undoing it.
                     try {
                         BelladorDB
                                 .localBookStore
                                 .updateDownloadPercent(tmpBookId, (int) percent);
                     } catch (Exception e) {
                         ErrorReporter.reportException(e);
                     }

                 } catch (Exception e) {
                     ErrorReporter.reportException(e);
                 }
             }
        }

        // The caller gets the raw count, including -1 at end of stream.
        return bytesJustRead;
    }
}
