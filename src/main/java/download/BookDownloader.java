package download;

import android.content.Context;

import androidx.work.d_2;
import androidx.work.g_2;
import androidx.work.impl.model.WorkSpec;
import androidx.work.r_2;
import androidx.work.s_2;
import androidx.work.y_2;
import androidx.work.z_2;

import com.bellador.app.MainApplication;
import com.bellador.app.repo.local_db.room.model.LocalBook;
import com.bellador.app.repo.network.workTask.DownloadWorker;

import helpers.ComponentHelper;

import app.audiobook.dao.StyledAttributes;

import bookinfo.AuthorInfo;

import collections.CollectionUtils;

import workdata.InputDataBuilder;

import strings.StringConcat;

import f7.p_2;

import workquery.QueryTask;
import workquery.WorkQueryRunnable;

import g7.i_2;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;

import tw.m_2;

import w6.h0_2;

import logging.AppLogger;
import logging.Logger2;

public final class BookDownloader {
    /**
     * Only the first entry is checked, and only states 1, 2 and 5 count as active. An empty list
     * means nothing is active.
     */
    public static boolean isWorkActive(List list) {
        return !list.isEmpty() && (((y_2) list.get(0)).b == 2 || ((y_2) list.get(0)).b == 1 || ((y_2) list.get(0)).b == 5);
    }

    public static void enqueueBookDownload(LocalBook localBook, int retrialCount, String downloadUrl, Long downloadSize, long delayMillis) {
        Logger2 logger = AppLogger.logger;
        logger.debug(StringConcat.join("DownloadX download book ", localBook != null ? localBook.localDir : null));
        // A null book is logged and then ignored.
        if (localBook == null) {
            return;
        }
        InputDataBuilder inputDataBuilder = new InputDataBuilder();
        AuthorInfo author = localBook.findAvailableFile();
        String authorName;
        // With no file author or no name, the author name becomes the empty string.
        if (author == null || (authorName = author.getName()) == null) {
            authorName = "";
        }
        inputDataBuilder.putAll(CollectionUtils.mapOf(new Pair("editionIdArg", localBook.filePath), new Pair("bookIdArg", localBook.id), new Pair("bookNameArg", localBook.localDir), new Pair("isBookFreeArg", localBook.isPublic), new Pair("authorNameArg", authorName), new Pair("publisherNameArg", localBook.storageInfo.getPublisherName()), new Pair("retrialCountArg", Integer.valueOf(retrialCount)), new Pair("downloadUrlArg", downloadUrl), new Pair("downloadSizeArg", downloadSize)));
        g_2 outputData = inputDataBuilder.build();
        z_2 builder = new r_2(DownloadWorker.class);
        d_2 constraints = d_2.i;
        m_2.i(constraints, "constraints");
        WorkSpec workSpec = builder.c;
        workSpec.j = constraints;
        workSpec.e = outputData;
        // delayMillis is the initial delay before the worker may start.
        s_2 request = builder.c(delayMillis, TimeUnit.MILLISECONDS).b();
        if (!hasActiveDownload(retrialCount, localBook.id)) {
            Context context = MainApplication.appContext;
            m_2.f(context);
            // The leading "" makes this string concatenation rather than numeric addition. For
            // example, book 42 with retrial 1 gives the unique work name "421".
            h0_2.D0(context).x0("" + localBook.id + retrialCount, Collections.singletonList(request)).O();
            return;
        }
        logger.debug(ComponentHelper.concat("DownloadX download book ", localBook.localDir, " blocked because its being downloaded"));
    }

    public static boolean hasActiveDownload(int retrialCount, long bookId) {
        // The name ending in 1 is only checked when retrialCount is 1. The name ending in 2 is
        // always checked, so book 42 queries "421" and then "422".
        if (retrialCount == 1) {
            Context context = MainApplication.appContext;
            m_2.f(context);
            h0_2 workManager = h0_2.D0(context);
            QueryTask task = new WorkQueryRunnable(workManager, bookId + "1", 1);
            ((p_2) ((StyledAttributes) workManager.l).backgroundExecutor).execute(task);
            // Blocks the calling thread until the background query finishes.
            Object object = ((i_2) task.future).get();
            m_2.h(object, "getInstance(MainApplicat…rk(\"${bookId}${1}\").get()");
            if (isWorkActive((List) object)) {
                return true;
            }
        }
        Context context2 = MainApplication.appContext;
        m_2.f(context2);
        h0_2 workManager2 = h0_2.D0(context2);
        QueryTask task2 = new WorkQueryRunnable(workManager2, bookId + "2", 1);
        ((p_2) ((StyledAttributes) workManager2.l).backgroundExecutor).execute(task2);
        Object object2 = ((i_2) task2.future).get();
        m_2.h(object2, "getInstance(MainApplicat…rk(\"${bookId}${2}\").get()");
        return isWorkActive((List) object2);
    }
}
