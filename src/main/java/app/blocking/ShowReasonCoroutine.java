package app.blocking;

import android.app.Activity;

import nx.CoroutineScope;

import sw.Unit;

import app.util2.AppHelpers;

import dx.SuspendFunction2;

import xw.SuspendLambda;

import ww.CoroutineSingletons;

import vw.Continuation2;

/**
 * Shows the block dialog with a message passed in directly, rather than one taken from a
 * BlockEvaluation.
 */
public final class ShowReasonCoroutine extends SuspendLambda implements SuspendFunction2 {
    public final Activity activity;
    public final String message;

    public ShowReasonCoroutine(Activity activity, String str, Continuation2 continuation2) {
        super(2, continuation2);
        this.activity = activity;
        this.message = str;
    }

    @Override // xw.SuspendLambda
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        // Each start gets a new instance with the same activity and message and a new
        // continuation.
        return new ShowReasonCoroutine(this.activity, this.message, continuation2);
    }

    @Override // xw.SuspendLambda, dx.SuspendFunction2
    public final Object invoke(Object obj, Object obj2) {
        return ((ShowReasonCoroutine) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.instance);
    }

    @Override // xw.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppHelpers.throwIfFailed(obj);
        BlockHandler.showBlockDialog(this.activity, this.message);
        return Unit.instance;
    }
}
