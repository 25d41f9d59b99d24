/*
 * Coroutine body that passes a book's isSample flag and a chapter list to a two-argument callback.
 * It never suspends: create copies the callback, book and chapters into a new instance, invoke
 * runs that instance's body at once and returns Unit, and the body makes the single callback call.
 */
package app.audiobook3;

import app.model.chapter.ChapterDetail;
import audiobook.AudioBookDataModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import java.util.List;

public final class ChaptersCallbackInvoker extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function2 callback;
    public final AudioBookDataModel book;
    public final List<ChapterDetail> chapters;

    public ChaptersCallbackInvoker(
            Function2 callback, AudioBookDataModel book, List<ChapterDetail> chapters, Continuation completion) {
        super(2, completion);

        this.callback = callback;
        this.book = book;
        this.chapters = chapters;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new ChaptersCallbackInvoker(
                this.callback, this.book, this.chapters, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ChaptersCallbackInvoker invoker =
                (ChaptersCallbackInvoker) create((CoroutineScope) obj, (Continuation) obj2);
        invoker.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object source) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(source);
        // isSample is a boxed Boolean passed as it is, so the callback receives null whenever the
        // field is null.
        Boolean isSample = this.book.isSample;
        this.callback.invoke(isSample, this.chapters);

        return Unit.INSTANCE;
    }
}
