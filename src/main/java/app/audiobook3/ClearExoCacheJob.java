/*
 * Deletes one book's media cache folder under the app cache directory as a coroutine body that
 * never suspends. When PlayerProvider's cached session id equals this book id, it first drops the
 * shared player reference, releases and clears the shared SimpleCache, and resets that id. create
 * copies the book id and context into a new instance, and invoke runs it at once with Unit.
 */
package app.audiobook3;

import android.content.Context;

import java.io.File;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.util5.AppUtils;

public final class ClearExoCacheJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final long bookId;
    public final Context context;

    public ClearExoCacheJob(long bookId, Context context, Continuation continuation) {
        super(2, continuation);
        this.bookId = bookId;
        this.context = context;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ClearExoCacheJob(this.bookId, this.context, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ClearExoCacheJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        File[] files;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        try {
            // Releases the shared cache when it belongs to this book, then removes the book's cache folder.
            Long cachedBookId = PlayerProvider.Companion.getCachedSessionId();
            long bookId = this.bookId;
            // A null cached id, or one for another book, leaves the shared player and cache
            // untouched.
            if (cachedBookId != null && cachedBookId.longValue() == bookId) {
                PlayerProvider.player = null;
                androidx.media3.datasource.cache.SimpleCache cache = PlayerProvider.cache;
                if (cache != null) {
                    // The cache is released before its reference is cleared, so it is closed
                    // rather than just dropped.
                    cache.release();
                }
                PlayerProvider.cache = null;
                PlayerProvider.Companion.setCachedSessionId(null);
            }
            // The folder is exo_cache/<bookId> inside the cache directory, for example
            // exo_cache/42 for book 42.
            File file = new File(this.context.getCacheDir(), "exo_cache/" + bookId);
            // listFiles returns null for a non-directory or an I/O error; the children are then
            // skipped, but the folder delete below still runs.
            if (file.exists() && (files = file.listFiles()) != null) {
                for (File file2 : files) {
                    if (file2.isDirectory()) {
                        // Subfolders go through deleteRecursively and plain files are deleted
                        // directly; both results are ignored.
                        PlayerProvider.Companion.deleteRecursively(file2);
                    } else {
                        file2.delete();
                    }
                }
            }
            // File.delete fails on a missing or non-empty folder, so this is false when the folder
            // never existed or any child survived.
            return file.delete();
        } catch (Exception e) {
            AppUtils.logException(e);
            // After an exception the result is Unit rather than a Boolean, so callers can receive
            // either type.
            return Unit.INSTANCE;
        }
    }
}
