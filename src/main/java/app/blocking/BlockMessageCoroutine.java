package app.blocking;

import android.app.Activity;

import nx.CoroutineScope;

import sw.Unit;

import app.callbacks3.BlockEvaluation;
import app.util2.AppHelpers;

import dx.SuspendFunction2;

import xw.SuspendLambda;

import ww.CoroutineSingletons;

import vw.Continuation2;

/**
 * Shows the block dialog with the reason text stored in a BlockEvaluation.
 */
public final class BlockMessageCoroutine extends SuspendLambda implements SuspendFunction2 {
    public final Activity activity;
    public final BlockEvaluation state;

    public BlockMessageCoroutine(Activity activity, BlockEvaluation blockEvaluation, Continuation2 continuation2) {
        super(2, continuation2);
        this.activity = activity;
        this.state = blockEvaluation;
    }

    @Override // xw.SuspendLambda
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        // Each start gets a new instance, bound to its own continuation, carrying the same
        // activity and evaluation.
        return new BlockMessageCoroutine(this.activity, this.state, continuation2);
    }

    @Override // xw.SuspendLambda, dx.SuspendFunction2
    public final Object invoke(Object obj, Object obj2) {
        return ((BlockMessageCoroutine) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.instance);
    }

    @Override // xw.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppHelpers.throwIfFailed(obj);
        Activity activity = this.activity;
        String str = (String)this.state.reason;
        BlockHandler.showBlockDialog(activity, str);
        return Unit.instance;
    }
}
