/*
 * Schedules a book download as a one-time WorkManager job that runs DownloadWorker, keyed by a
 * unique name built from the book id and the retry count. enqueueBookDownload packs the book's
 * fields into the job's input Data. It then asks hasActiveDownload, which blocks on WorkManager's
 * unique-work queries, whether attempt 1 or 2 of the same book is still pending, and it only
 * enqueues when neither is.
 */
package download;

import android.content.Context;

import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.bellador.app.MainApplication;
import com.bellador.app.repo.local_db.room.model.LocalBook;
import com.bellador.app.repo.network.workTask.DownloadWorker;

import helpers.ComponentHelper;


import books.AuthorInfo;

import kotlin.collections.MapsKt;

import com.google.common.util.concurrent.ListenableFuture;





import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;

import tw.m_2;

import logging.AppLogger;
import logging.Logger2;

public final class BookDownloader {
    /**
     * Only the first WorkInfo is inspected. An empty list counts as inactive; RUNNING, ENQUEUED
     * and BLOCKED count as active, while SUCCEEDED, FAILED and CANCELLED do not.
     */
    public static boolean isWorkActive(List list) {
        return !list.isEmpty() && (((WorkInfo) list.get(0)).getState() == WorkInfo.State.RUNNING || ((WorkInfo) list.get(0)).getState() == WorkInfo.State.ENQUEUED || ((WorkInfo) list.get(0)).getState() == WorkInfo.State.BLOCKED);
    }

    public static void enqueueBookDownload(LocalBook localBook, int retrialCount, String downloadUrl, Long downloadSize, long delayMillis) throws Exception {
        Logger2 logger = AppLogger.logger;
        logger.debug(ComponentHelper.concat("DownloadX download book ", localBook != null ? localBook.localDir : null));
        // A null book is logged above and then ignored without enqueuing anything.
        if (localBook == null) {
            return;
        }
        Data.Builder inputDataBuilder = new Data.Builder();
        AuthorInfo author = localBook.findAvailableFile();
        String authorName;
        // Falls back to an empty author name when there is no available file or no name, so the
        // input data always carries a string.
        if (author == null || (authorName = author.getName()) == null) {
            authorName = "";
        }
        inputDataBuilder.putAll(MapsKt.mapOf(new Pair("editionIdArg", localBook.filePath), new Pair("bookIdArg", localBook.id), new Pair("bookNameArg", localBook.localDir), new Pair("isBookFreeArg", localBook.isPublic), new Pair("authorNameArg", authorName), new Pair("publisherNameArg", localBook.storageInfo.getName()), new Pair("retrialCountArg", Integer.valueOf(retrialCount)), new Pair("downloadUrlArg", downloadUrl), new Pair("downloadSizeArg", downloadSize)));
        Data outputData = inputDataBuilder.build();
        OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(DownloadWorker.class);
        Constraints constraints = Constraints.NONE;
        m_2.i(constraints, "constraints");
        builder.setConstraints(constraints);
        builder.setInputData(outputData);
        // The delay is in milliseconds; for example, 30000 postpones the first run by 30 seconds.
        OneTimeWorkRequest request = builder.setInitialDelay(delayMillis, TimeUnit.MILLISECONDS).build();
        if (!hasActiveDownload(retrialCount, localBook.id)) {
            Context context = MainApplication.appContext;
            m_2.f(context);
            // The unique name is the id followed by the retry count, so book 42 on attempt 1 gives
            // "421". KEEP ignores this request if work under that name is still unfinished.
            WorkManager.getInstance(context).beginUniqueWork("" + localBook.id + retrialCount, ExistingWorkPolicy.KEEP, Collections.singletonList(request)).enqueue();
            return;
        }
        logger.debug(ComponentHelper.concat("DownloadX download book ", localBook.localDir, " blocked because its being downloaded"));
    }

    /** The retry's name for enqueueBookDownload. */
    public static void enqueueDownload(LocalBook localBook, int retrialCount, String downloadUrl, Long downloadSize, long delayMillis) throws Exception {
        enqueueBookDownload(localBook, retrialCount, downloadUrl, downloadSize, delayMillis);
    }

    /**
     * Each get() blocks the calling thread until WorkManager answers, and its exceptions propagate
     * to the caller.
     */
    public static boolean hasActiveDownload(int retrialCount, long bookId) throws Exception {
        // Attempt 1's name is checked only for callers on attempt 1, while attempt 2's name is
        // checked for every caller, so for book 42 the names are "421" and "422".
        if (retrialCount == 1) {
            Context context = MainApplication.appContext;
            m_2.f(context);
            WorkManager workManager = WorkManager.getInstance(context);
            ListenableFuture task = workManager.getWorkInfosForUniqueWork(bookId + "1");
            Object object = task.get();
            m_2.h(object, "getInstance(MainApplicat…rk(\"${bookId}${1}\").get()");
            if (isWorkActive((List) object)) {
                return true;
            }
        }
        Context context2 = MainApplication.appContext;
        m_2.f(context2);
        WorkManager workManager2 = WorkManager.getInstance(context2);
        ListenableFuture task2 = workManager2.getWorkInfosForUniqueWork(bookId + "2");
        Object object2 = task2.get();
        m_2.h(object2, "getInstance(MainApplicat…rk(\"${bookId}${2}\").get()");
        return isWorkActive((List) object2);
    }
}
