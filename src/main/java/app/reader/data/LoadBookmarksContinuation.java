/*
 * Holds the suspended state of BookRepository.loadBookmarks. When resumed, it stores the incoming
 * value and calls that method again with itself as continuation.
 */
package app.reader.data;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.reader.layout.ReaderResource;

public final class LoadBookmarksContinuation extends ContinuationImpl {
    public final BookRepository repository;
    /**
     * Not set in this class. It is a slot for the reader settings that loadBookmarks keeps across
     * a suspension.
     */
    public ReaderResource settings;
    public Object result;
    public int flags;
    public LoadBookmarksContinuation(BookRepository repository, Continuation completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        result = $result;
        // The sign bit of flags marks a resumption, and both leading arguments are null.
        flags |= Integer.MIN_VALUE;
        return repository.loadBookmarks(null, null, this);
    }
}
