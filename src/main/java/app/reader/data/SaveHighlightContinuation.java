/*
 * Holds the suspended state of BookRepository.saveHighlight. When resumed, it stores the incoming
 * value and calls that method again with itself as continuation.
 */
package app.reader.data;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SaveHighlightContinuation extends ContinuationImpl {
    public final BookRepository repository;
    public Object result;
    public int flags;
    public SaveHighlightContinuation(BookRepository repository, Continuation completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        result = $result;
        // The sign bit of flags marks a resumption. The object arguments are passed as null and
        // the boolean as false.
        flags |= Integer.MIN_VALUE;
        return repository.saveHighlight(null, null, false, this);
    }
}
