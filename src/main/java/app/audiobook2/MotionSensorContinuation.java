/*
 * Resumption record for the suspending resetBookProgress call. invokeSuspend saves the result,
 * sets the sign bit of state, and calls resetBookProgress(0L, this) again, handing back this
 * object with its saved fields.
 */
package app.audiobook2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MotionSensorContinuation extends ContinuationImpl {
    public long resumeTime;
    public Object result;
    public int state;
    public final AudioBookRepository detector;

    public MotionSensorContinuation(AudioBookRepository detector, Continuation continuation) {
        super(continuation);
        this.detector = detector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.detector.resetBookProgress(0L, this);
    }
}
