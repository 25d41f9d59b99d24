/*
 * Coroutine body that deletes one cached audio file and then reloads the book. invokeSuspend takes
 * the current book id from AudioBookManager.state. It finds the file under the app's files dir
 * through AudioBookManager2.buildAudioFilePath from itemId, that book id and extension, and
 * deletes it if present. When a book id exists, it hands an AudioBookPlaybackResetter to xw.f_2.h
 * with ioScope, then calls reloadBook.
 */
package app.audiobook3;

import android.content.Context;

import com.bellador.app.MainApplication;

import app.audiobook2.AudioBookPlaybackResetter;

import java.io.File;
import kotlin.jvm.internal.Intrinsics;

public final class CacheFileDeleter extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final String extension;
    public final long itemId;

    public CacheFileDeleter(String str, long j, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.itemId = j;
        this.extension = str;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        long j = this.itemId;
        // Each start gets a fresh instance carrying the same extension and itemId; the scope
        // argument is not used.
        return new CacheFileDeleter(this.extension, j, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CacheFileDeleter) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure.
        kotlin.ResultKt.throwOnFailure(obj);
        Long l = AudioBookManager.state.bookId;
        String str = this.extension;
        Intrinsics.checkNotNullParameter(str, "extension");
        Context context = MainApplication.appContext;
        // Without an app context neither the delete nor the reset runs, yet the reload below still
        // does.
        if (context != null) {
            long j = this.itemId;
            File file = new File(context.getFilesDir(), AudioBookManager2.buildAudioFilePath(String.valueOf(j), String.valueOf(l), str));
            if (file.exists()) {
                file.delete();
            }
            if (l != null) {
                long longValue = l.longValue();
                xw.f_2.h(MainApplication.ioScope, null, 0, new AudioBookPlaybackResetter(longValue, j, null, null), 3);
            }
        }
        AudioBookManager.reloadBook(false, new Long(this.itemId), 1);
        return kotlin.Unit.INSTANCE;
    }
}
