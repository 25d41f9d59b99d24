/*
 * Continuation for AudioBookManager's suspending observeChapterFlow. Resuming stores the outcome
 * in result, sets the sign bit of label and calls observeChapterFlow again with this object as its
 * continuation.
 */
package app.audiobook3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PlayerStateContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final app.audiobook3.AudioBookManager manager;

    public PlayerStateContinuation(app.audiobook3.AudioBookManager manager, Continuation completion) {
        super(completion);
        this.manager = manager;
    }

    @Override
    public final Object invokeSuspend(Object source) {
        this.result = source;
        this.label |= Integer.MIN_VALUE;
        // This reports whatever observeChapterFlow returns, suspension or its result.
        return this.manager.observeChapterFlow(this);
    }
}
