/*
 * Holds the suspended state of BookRepository.getUserPositions. When resumed, it stores the
 * incoming value and calls that method again, passing itself.
 */
package app.reader.data;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GetUserPositionsContinuation extends ContinuationImpl {
    public final BookRepository repository;
    public Object result;
    public int flags;
    public GetUserPositionsContinuation(BookRepository repository, Continuation completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        result = $result;
        // Setting the sign bit of flags marks a resumption. The two leading arguments are passed
        // as null.
        flags |= Integer.MIN_VALUE;
        return repository.getUserPositions(null, null, this);
    }
}
