/*
 * Holds the suspended state of BookRepository.getEventsFired. When resumed, it stores the incoming
 * value and calls that method again, passing itself.
 */
package app.reader.data;

import com.bellador.reader.repo.database.BookDatabase;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GetEventsFiredContinuation extends ContinuationImpl {
    public final BookRepository repository;
    /**
     * Not set here. It is a slot for the database that getEventsFired keeps while suspended.
     */
    public BookDatabase database;
    public Object result;
    public int flags;
    public GetEventsFiredContinuation(BookRepository repository, Continuation completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        result = $result;
        // Setting the sign bit of flags marks a resumption rather than a fresh call.
        flags |= Integer.MIN_VALUE;
        return repository.getEventsFired(null, this);
    }
}
