/*
 * Holds the add-quote screen's data: the loaded book, its id, the quote's author and text, and a
 * state flow whose first value is InitialState.INSTANCE. Both state and stateFlow point to the
 * same flow object, so a value set through either one is seen through the other.
 */
package addquote;

import androidx.lifecycle.ViewModel;

import com.bellador.app.model.api.response.book.BookInfoResponse;

import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.jvm.internal.Intrinsics;

public final class AddQuoteViewModel extends ViewModel {
    public BookInfoResponse book;
    /** The id of the book the quote is added to, as the screen's arguments give it. */
    public String bookId = "";
    public String quoteAuthor;
    public String quoteText;
    public final MutableStateFlow state;
    public final MutableStateFlow stateFlow;
    public final String tag = "AddQuoteViewModel";

    public AddQuoteViewModel() {
        MutableStateFlow holder = StateFlowKt.MutableStateFlow(InitialState.INSTANCE);
        this.stateFlow = holder;
        this.state = holder;
    }

    /**
     * Throws an uninitialized-property exception naming "book" while book is null, so book must be
     * assigned before this is read.
     */
    public final BookInfoResponse getBook() {
        BookInfoResponse bookInfoResponse = this.book;
        if (bookInfoResponse != null) {
            return bookInfoResponse;
        }
        Intrinsics.throwUninitializedPropertyAccessException("book");
        throw null;
    }
}
