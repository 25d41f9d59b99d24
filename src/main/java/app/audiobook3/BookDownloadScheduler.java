package app.audiobook3;

import android.content.Context;
import android.os.Build;

import androidx.work.impl.model.WorkSpec;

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

/**
 * Coroutine body that turns a book's chapters into one download work request each and enqueues
 * them all as a single sequential chain.
 */
public final class BookDownloadScheduler extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List<ChapterDetail> chapters;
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
        // Nothing is scheduled when there is no application context or the chapter list is empty.
        if (context == null || chapters.isEmpty()) return Unit.INSTANCE;
        List audioDownWorkerRequests = new ArrayList<>();
        String type = batch ? "batch" : "single";
        for (ChapterDetail chapterDetail : chapters) {
            String path = AudioBookManager2.buildAudioFilePath(String.valueOf(chapterDetail.index), bookId, chapterDetail.extension);
            // A zero-length file counts as absent. Single mode queues a chapter even when its file
            // is already complete.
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
            ds.d_2 inputBuilder = new ds.d_2();
            // The bound 6 must match the length of inputPairs, or a newly added pair never reaches
            // the worker input.
            for (int i = 0; i < 6; i++) {
                Pair pair = inputPairs[i];
                String key = (String) pair.getFirst();
                inputBuilder.b(pair.getSecond(), key);
            }
            androidx.work.g_2 input = inputBuilder.a();
            LinkedHashSet contentUriTriggers = new LinkedHashSet<>();
            // contentUriTriggers never receives an element, so triggers is empty on every API
            // level.
            Set triggers = Build.VERSION.SDK_INT >= 24 ? CollectionsKt.toSet(contentUriTriggers) : EmptySet.INSTANCE;
            androidx.work.d_2 constraints =
                    new androidx.work.d_2(
                            2,
                            false,
                            false,
                            false,
                            false,
                            -1L,
                            -1L,
                            triggers);
            androidx.work.z_2 builder = new androidx.work.r_2(AudioDownloadWorker.class);
            builder.c.j = constraints;
            TimeUnit backoffTimeUnit = TimeUnit.SECONDS;
            Intrinsics.checkNotNullParameter(backoffTimeUnit, "timeUnit");
            builder.a = true;
            builder.c.l = 1;
            // Backoff delay of 2 seconds, clamped to the allowed range
            long millis = backoffTimeUnit.toMillis(2);
            String str = WorkSpec.u_3;
            if (millis > 18000000) {
                androidx.work.q_2.d().g(str, "Backoff delay duration exceeds maximum value");
            }
            // 2 seconds is 2000 ms, below the 10,000 ms bound tested here, so this warning is
            // logged for every request. The upper bound of 18,000,000 ms is 5 hours.
            if (millis < 10000) {
                androidx.work.q_2.d().g(str, "Backoff delay duration less than minimum value");
            }
            builder.c.m = l5.b_2.q(millis, 10000L, 18000000L);
            builder.c.e = input;
            androidx.work.a0_2 request =
                    builder.a("audio_download")
                            .a("chapter_download_" + chapterDetail.index)
                            .a("book_download_".concat(bookId))
                            .b();
            audioDownWorkerRequests.add(request);

            // Every request queued for this book is recorded in uuidToBookId under request.a.
            AudioBookManager2.uuidToBookId.put(request.a, bookId);
        }
        // When every chapter was skipped, no chain is enqueued.
        if (!audioDownWorkerRequests.isEmpty()) {
            // Downloads run one after another as a single work chain
            w6.s_2 chain =
                    w6.h0_2.D0(context)
                            .y0(Collections.singletonList((androidx.work.s_2) audioDownWorkerRequests.get(0)));
            // Starts at index 1 because the first request opened the chain, so requests run in the
            // order of the chapters list.
            for (int i = 1; i < audioDownWorkerRequests.size(); i++) {
                chain =
                        chain.R(Collections.singletonList((androidx.work.s_2) audioDownWorkerRequests.get(i)));
            }
            chain.O();
        }
        return Unit.INSTANCE;
    }
}
