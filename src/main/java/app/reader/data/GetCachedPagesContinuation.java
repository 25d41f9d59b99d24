/*
 * Holds the suspended state of BookRepository.getCachedPages. When resumed, it keeps the incoming
 * value and calls that method again with itself as the continuation.
 */
package app.reader.data;

import com.bellador.reader.repo.database.BookDatabase;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GetCachedPagesContinuation extends ContinuationImpl {
    /**
     * These two are not set in this class. They are slots getCachedPages uses for values that must
     * survive a suspension.
     */
    public BookRepository previousRepository;
    public final BookRepository repository;
    public BookDatabase database;
    public Object result;
    public int flags;
    public GetCachedPagesContinuation(BookRepository repository, Continuation completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        result = $result;
        // The sign bit marks a resumption, and the repository argument is passed as null.
        flags |= Integer.MIN_VALUE;
        return repository.getCachedPages(null, this);
    }
}
