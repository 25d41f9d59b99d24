/*
 * Holds the suspended state of BookRepository.getHighlight. When resumed, it records the incoming
 * value and calls that method again with itself.
 */
package app.reader.data;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GetHighlightContinuation extends ContinuationImpl {
    public final BookRepository repository;
    public Object result;
    public int flags;
    public GetHighlightContinuation(BookRepository repository, Continuation completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        result = $result;
        // The sign bit of flags marks a resumption. Both leading arguments go in as null, and the
        // state travels in this object.
        flags |= Integer.MIN_VALUE;
        return repository.getHighlight(null, null, this);
    }
}
