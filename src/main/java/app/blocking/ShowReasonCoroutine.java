/*
 * Shows the block dialog with a fixed message as a coroutine body. The text is captured at
 * construction and passed to BlockHandler.showBlockDialog when the body runs, unlike
 * BlockMessageCoroutine, which reads the text from a shared evaluation at run time.
 */
package app.blocking;

import android.app.Activity;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import app.util2.AppHelpers;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;

public final class ShowReasonCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Activity activity;
    public final String message;

    public ShowReasonCoroutine(Activity activity, String str, Continuation continuation2) {
        super(2, continuation2);
        this.activity = activity;
        this.message = str;
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Continuation create(Object obj, Continuation continuation2) {
        return new ShowReasonCoroutine(this.activity, this.message, continuation2);
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda, kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Each call makes a new instance for the given continuation and runs it at once with Unit;
        // since nothing suspends, Unit is returned.
        return ((ShowReasonCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The resume result goes to AppHelpers.throwIfFailed before the dialog is shown.
        AppHelpers.throwIfFailed(obj);
        BlockHandler.showBlockDialog(this.activity, this.message);
        return Unit.INSTANCE;
    }
}
