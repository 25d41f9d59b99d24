/*
 * Holds the resume state for PlaybackSpeedSync.saveSpeed: when resumed, invokeSuspend stores the
 * incoming result, flags label and calls saveSpeed again with this object as its continuation.
 */
package app.audiobook3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation state for PlaybackSpeedSync.saveSpeed.
public final class AsyncCallContinuation extends ContinuationImpl {

    public PlaybackSpeedSync savedSync;

    public Object result;

    public int label;

    public boolean savedFlag;

    public int savedInt;

    public long savedLong;

    public final PlaybackSpeedSync owner;

    public AsyncCallContinuation(PlaybackSpeedSync playbackSpeedSync, Continuation continuation) {
        super(continuation);
        owner = playbackSpeedSync;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit leaves the low bits of label unchanged and marks this call to
        // saveSpeed as a resume.
        this.label |= Integer.MIN_VALUE;
        return this.owner.saveSpeed(0L, 0, false, this);
    }
}
