package app.library;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation state of {@link LibraryViewModel#loadBooks}.
 */
public final class RefreshContinuation extends ContinuationImpl {

    public Object result;

    public int label;

    public LibraryViewModel state;

    public final LibraryViewModel viewModel;

    public RefreshContinuation(LibraryViewModel myLibraryViewModel, Continuation continuation2) {
        super(continuation2);
        this.viewModel = myLibraryViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit of label is set before loadBooks is re-entered with this same object, which
        // loadBooks receives as its continuation.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.loadBooks(this);
    }
}
