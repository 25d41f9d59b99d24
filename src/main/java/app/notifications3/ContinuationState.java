/*
 * Holds the resume state for OfflineBlockManager.handleOfflineBlock: the owner, the last resumed
 * result and a label. On resume, invokeSuspend stores the result and sets the label's top bit. It
 * then calls handleOfflineBlock again with this same object, which carries the recorded state.
 */
package app.notifications3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class ContinuationState extends ContinuationImpl {
    public final OfflineBlockManager owner;
    public Object result;
    public int label;

    public ContinuationState(OfflineBlockManager owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Mark the continuation as resumed before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        return owner.handleOfflineBlock(this);
    }
}
