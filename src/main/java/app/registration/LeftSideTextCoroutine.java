/*
 * Reacts to each LoginEvent for the second sign-up step. Only OnEmailChanged is handled, by
 * putting its email as the left-side text of emailInput; every other event returns Unit and does
 * nothing. Exceptions in that branch, including a missing binding, are logged rather than thrown
 * to the collector.
 */
package app.registration;

import app.auth.state.LoginEvent;
import app.auth.state.OnEmailChanged;
import app.databinding2.FragmentSecondStepCreatingAccountBinding;
import app.util2.AppHelpers;
import app.util5.AppUtils;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class LeftSideTextCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set by create to the event for this run, and read once at the start of invokeSuspend.
     */
    public Object p$0;

    public final SecondStepFragment fragment;


    public LeftSideTextCoroutine(SecondStepFragment fragment, Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppHelpers.throwIfFailed(obj);
        LoginEvent event = (LoginEvent) this.p$0;
        if (event instanceof OnEmailChanged) {
            // UninitializedPropertyAccessException is a RuntimeException, so a null binding also
            // ends up in this catch and is only logged.
            try {
                FragmentSecondStepCreatingAccountBinding bi = fragment.binding3;
                if (bi != null) {
                    String text = ((OnEmailChanged) event).email;
                    bi.emailInput.setLeftSideText(text);
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("bi");
                throw null;
            } catch (Exception exc) {
                AppUtils.logException(exc);
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The body runs right away and synchronously; the result is always Unit.INSTANCE.
        LeftSideTextCoroutine coroutine = (LeftSideTextCoroutine) create((LoginEvent) p1, (Continuation) p2);
        coroutine.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object p1, Continuation p2) {
        // Uses a new instance per event so p$0 is not shared between runs.
        LeftSideTextCoroutine coroutine = new LeftSideTextCoroutine(fragment, p2);
        coroutine.p$0 = p1;
        return coroutine;
    }
}
