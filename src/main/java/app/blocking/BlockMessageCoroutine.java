/*
 * Shows the block dialog for a finished evaluation as a coroutine body. It keeps the activity and
 * the BlockEvaluation, and when it runs it passes the evaluation's reason text to
 * BlockHandler.showBlockDialog. The reason is read from the shared evaluation when the body runs,
 * not when the object is built, so the dialog shows whatever text the evaluation holds at that
 * moment.
 */
package app.blocking;

import android.app.Activity;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import app.callbacks3.BlockEvaluation;
import app.util2.AppHelpers;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;

public final class BlockMessageCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Activity activity;
    public final BlockEvaluation state;

    public BlockMessageCoroutine(Activity activity, BlockEvaluation blockEvaluation, Continuation continuation2) {
        super(2, continuation2);
        this.activity = activity;
        this.state = blockEvaluation;
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Continuation create(Object obj, Continuation continuation2) {
        return new BlockMessageCoroutine(this.activity, this.state, continuation2);
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda, kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance bound to the given continuation and runs it at once
        // with Unit; the body never suspends, so Unit is the result.
        return ((BlockMessageCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppHelpers.throwIfFailed(obj);
        Activity activity = this.activity;
        String str = (String)this.state.reason;
        BlockHandler.showBlockDialog(activity, str);
        return Unit.INSTANCE;
    }
}
