/*
 * Holds the suspended state of BookRepository.loadHighlights. When resumed, it keeps the incoming
 * value and calls that method again with itself as continuation.
 */
package app.reader.data;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.reader.layout.ReaderResource;

public final class LoadHighlightsContinuation extends ContinuationImpl {
    public final BookRepository repository;
    /**
     * Not set here. It is a slot for the reader settings that loadHighlights keeps while
     * suspended.
     */
    public ReaderResource settings;
    public Object result;
    public int flags;
    public LoadHighlightsContinuation(BookRepository repository, Continuation completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        result = $result;
        // The sign bit of flags marks a resumption, and the leading argument is null.
        flags |= Integer.MIN_VALUE;
        return repository.loadHighlights(null, this);
    }
}
