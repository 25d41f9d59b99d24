/*
 * Continuation frame for MelraLixPager.loadPage. When resumed, it stores the result, sets the sign
 * bit of label and calls loadPage again with itself, so that call can continue from the saved
 * label and state.
 */
package app.coroutines;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SuspendingContinuation extends ContinuationImpl {
    public final MelraLixPager delegate;
    public Object result;
    public MelraLixPager state;
    public int label;

    public SuspendingContinuation(MelraLixPager melraLixPager, Continuation continuation) {
        super(continuation);
        this.delegate = melraLixPager;
    }

    @Override // app.frames.ContinuationFrame
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.delegate.loadPage(this);
    }
}
