package app.library;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation state of {@link MyLibraryViewModel#refresh}.
 */
public final class RefreshContinuation extends ContinuationImpl {

    public Object result;

    public int label;

    public MyLibraryViewModel state;

    public final MyLibraryViewModel viewModel;

    public RefreshContinuation(MyLibraryViewModel myLibraryViewModel, Continuation continuation2) {
        super(continuation2);
        this.viewModel = myLibraryViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit of label is set before refresh is re-entered with this same object, which
        // refresh receives as its continuation.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.refresh((RefreshContinuation) this);
    }
}
