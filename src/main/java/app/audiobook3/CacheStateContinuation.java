/*
 * Continuation for AudioBookManager2's suspending loadAndStartSession, with fields where that call
 * can keep a book, a context getter and success and error callbacks. Resuming stores the outcome
 * in result, sets the sign bit of label and calls loadAndStartSession again with null arguments
 * and this object, returning whatever that call returns.
 */
package app.audiobook3;

import audiobook.AudioBookDataModel;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CacheStateContinuation extends ContinuationImpl {
    public AudioBookDataModel book;
    public Function0 contextGetter;
    public Function2 onSuccess;
    public Function2 onError;
    public Object result;
    public int label;
    public final app.audiobook3.AudioBookManager2 manager;

    public CacheStateContinuation(app.audiobook3.AudioBookManager2 manager, Continuation completion) {
        super(completion);
        this.manager = manager;
    }

    @Override
    public final Object invokeSuspend(Object source) {
        this.result = source;
        this.label |= Integer.MIN_VALUE;
        return this.manager.loadAndStartSession(null, null, null, null, this);
    }
}
