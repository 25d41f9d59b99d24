/*
 * Holds the suspended state of BookRepository.deleteAllPages. When resumed, it stores the incoming
 * value and calls that method again, passing itself.
 */
package app.reader.data;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DeleteAllPagesContinuation extends ContinuationImpl {
    public final BookRepository repository;
    public Object result;
    public int flags;
    public DeleteAllPagesContinuation(BookRepository repository, Continuation completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        result = $result;
        // Setting the sign bit of flags marks the call as a resumption. The first argument goes in
        // as null, and this object carries the state.
        flags |= Integer.MIN_VALUE;
        return repository.deleteAllPages(null, this);
    }
}
