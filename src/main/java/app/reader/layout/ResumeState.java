/*
 * Continuation state for PagePositionTracker.loadPositions. It stores the resumed result, flags
 * its label, and calls loadPositions again with itself, so the method carries on from the step the
 * label records instead of starting over.
 */
package app.reader.layout;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ResumeState extends ContinuationImpl {
    public Object result;
    public int label;
    public PagePositionTracker pending;
    public final PagePositionTracker owner;

    public ResumeState(PagePositionTracker pagePositionTracker, Continuation completion) {
        super(completion);
        this.owner = pagePositionTracker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks the call as a resumption of the suspended method
        this.label |= Integer.MIN_VALUE;
        return owner.loadPositions(null, null, this);
    }
}
