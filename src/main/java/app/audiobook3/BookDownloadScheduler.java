/*
 * Coroutine body that turns a book's chapters into WorkManager download work. For each chapter it
 * builds the local file path and, in batch mode, skips chapters already on disk. It packs the
 * chapter details into input data and builds a one-time request that needs a connected network and
 * carries tags for all downloads, the chapter index and the book. Each request id is recorded
 * against the book id in AudioBookManager2.uuidToBookId, and the requests are chained so they run
 * one after another. Nothing is scheduled if the application context is unset or the chapter list
 * is empty.
 */
package app.audiobook3;

import android.content.Context;
import android.os.Build;

import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkContinuation;
import androidx.work.WorkManager;

import com.bellador.app.MainApplication;
import com.bellador.app.ui.fragments.audio_book.manager.AudioDownloadWorker;

import app.model.chapter.ChapterDetail;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptySet;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public final class BookDownloadScheduler extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List<ChapterDetail> chapters;
    /**
     * True turns on the skip of existing files and sets download_type to "batch"; false gives
     * "single" and downloads the chapter even when its file exists.
     */
    public final boolean batch;
    public final String bookId;

    public BookDownloadScheduler(
            String bookId,
            List<ChapterDetail> chapters,
            Continuation completion,
            boolean batch) {
        super(2, completion);
        this.bookId = bookId;
        this.chapters = chapters;
        this.batch = batch;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new BookDownloadScheduler(bookId, chapters, completion, batch);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BookDownloadScheduler) create((CoroutineScope) obj, (Continuation) obj2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object source) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(source);
        Context context = MainApplication.appContext;
        if (context == null || chapters.isEmpty()) return Unit.INSTANCE;
        List audioDownWorkerRequests = new ArrayList<>();
        String type = batch ? "batch" : "single";
        for (ChapterDetail chapterDetail : chapters) {
            // The same relative path goes into the input data under "file", so the request carries
            // exactly the path under filesDir that is checked here.
            String path = AudioBookManager2.buildAudioFilePath(String.valueOf(chapterDetail.index), bookId, chapterDetail.extension);
            File file = new File(context.getFilesDir(), path);
            // In batch mode chapters that are already on disk are skipped
            if (file.exists() && file.length() > 0 && batch) continue;
            Pair[] inputPairs = {
                    new Pair("bookId", bookId),
                    new Pair("chapterId", chapterDetail.id),
                    new Pair("indexId", chapterDetail.index),
                    new Pair("url", chapterDetail.url),
                    new Pair("file", path),
                    new Pair("download_type", type)
            };
            Data.Builder inputBuilder = new Data.Builder();
            // The bound 6 is the length of inputPairs, so adding a key means changing both.
            for (int i = 0; i < 6; i++) {
                Pair pair = inputPairs[i];
                String key = (String) pair.getFirst();
                inputBuilder.put(key, pair.getSecond());
            }
            Data input = inputBuilder.build();
            LinkedHashSet contentUriTriggers = new LinkedHashSet<>();
            // contentUriTriggers is created empty and never filled, so the trigger set is empty on
            // every API level; the SDK check only picks which empty set is passed.
            Set triggers = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? CollectionsKt.toSet(contentUriTriggers) : EmptySet.INSTANCE;
            // The minified code held the network type as ordinal + 1: 2 is CONNECTED.
            Constraints constraints =
                    new Constraints(
                            NetworkType.CONNECTED,
                            false,
                            false,
                            false,
                            false,
                            -1L,
                            -1L,
                            triggers);
            OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(AudioDownloadWorker.class);
            builder.setConstraints(constraints);
            TimeUnit backoffTimeUnit = TimeUnit.SECONDS;
            Intrinsics.checkNotNullParameter(backoffTimeUnit, "timeUnit");
            // Backoff delay of 2 seconds (policy 1 is EXPONENTIAL as ordinal + 1), clamped by WorkManager
            // to the allowed range of 10,000 ms to 18,000,000 ms (5 hours); 2000 ms is below the
            // minimum, so a "less than minimum value" warning is logged for every request.
            builder.setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 2, backoffTimeUnit);
            builder.setInputData(input);
            OneTimeWorkRequest request =
                    builder.addTag("audio_download")
                            .addTag("chapter_download_" + chapterDetail.index)
                            .addTag("book_download_".concat(bookId))
                            .build();
            audioDownWorkerRequests.add(request);

            // The entry is written before anything is enqueued, so the book id can be looked up
            // from the work id once the work starts.
            AudioBookManager2.uuidToBookId.put(request.getId(), bookId);
        }
        // The list is empty when batch mode skipped every chapter, and then nothing is enqueued.
        if (!audioDownWorkerRequests.isEmpty()) {
            // Downloads run one after another as a single work chain
            WorkContinuation chain =
                    WorkManager.getInstance(context)
                            .beginWith(Collections.singletonList((OneTimeWorkRequest) audioDownWorkerRequests.get(0)));
            // Each then() makes the next request wait for the previous one, so chapters 3, 4 and 5
            // become beginWith(3).then(4).then(5); in WorkManager a failed request also stops the
            // requests after it.
            for (int i = 1; i < audioDownWorkerRequests.size(); i++) {
                chain =
                        chain.then(Collections.singletonList((OneTimeWorkRequest) audioDownWorkerRequests.get(i)));
            }
            chain.enqueue();
        }
        return Unit.INSTANCE;
    }
}
