/*
 * Resume frame for the view model's suspending loadSortMode. When resumed, it records the result,
 * sets the sign bit of label to mark a resumed call, and calls loadSortMode again with itself so
 * execution continues from the point where it suspended.
 */
package app.audiobook.library;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SortStateContinuation extends ContinuationImpl {
    public AudioBookLibraryViewModel sortState;
    public Object result;
    public int label;
    public final AudioBookLibraryViewModel outer;

    public SortStateContinuation(
            AudioBookLibraryViewModel audioBookLibraryViewModel,
            Continuation continuation) {
        super(continuation);
        this.outer = audioBookLibraryViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.outer.loadSortMode(this);
    }
}
