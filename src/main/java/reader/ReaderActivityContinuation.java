/*
 * Continuation passed back into ReaderActivity.loadBookData, with fields for a resumed result, a
 * label word, an activity and a view model.
 */
package reader;

import com.bellador.reader.ui.activity.ReaderActivity;

public final class ReaderActivityContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ReaderActivity activity;
    public int labelBits;
    public final ReaderActivity owner;
    public Object result;
    public ReaderViewModel viewModel;

    public ReaderActivityContinuation(ReaderActivity readerActivity, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = readerActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stores the resumed value and sets the top bit of labelBits before re-entering
        // loadBookData with this same object.
        this.result = obj;
        this.labelBits |= Integer.MIN_VALUE;
        return ReaderActivity.loadBookData(this.owner, this);
    }
}
