/*
 * Continuation state for the suspending BlockListChecker.isBlocked call. invokeSuspend records the
 * resumed value, flags the label, and re-enters isBlocked with this same object.
 */
package app.init;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SignInContinuation extends ContinuationImpl {

    public Object result;

    public int label;

    public final BlockListChecker checker;

    public SignInContinuation(BlockListChecker blockListChecker, Continuation continuation) {
        super(continuation);
        this.checker = blockListChecker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks a resumption, so isBlocked reuses this continuation instead
        // of wrapping a new one.
        this.label |= Integer.MIN_VALUE;
        return this.checker.isBlocked(this);
    }
}
