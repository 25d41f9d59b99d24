/*
 * Coroutine body that reports whether a file is present and has content, returning a Boolean from
 * invokeSuspend instead of Unit. It never suspends: create copies the file into a new instance,
 * and invoke runs that instance's body straight away.
 */
package app.audiobook3;

import java.io.File;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class FileExistsCheck extends SuspendLambda implements Function2<Object, Object, Object> {
    public final File file;

    public FileExistsCheck(File file, Continuation completion) {
        super(2, completion);
        this.file = file;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new FileExistsCheck(this.file, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {

        return ((FileExistsCheck) this.create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object source) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(source);

        // A file that exists with length 0 counts as absent, the same rule BookDownloadScheduler
        // uses when it skips chapters.
        return this.file.exists() && this.file.length() > 0L;
    }
}
