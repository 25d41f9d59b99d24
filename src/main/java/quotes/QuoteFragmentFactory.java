package quotes;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.bellador.app.ui.fragments.add.quote.AddQuotePostFragment;

/**
 * Builds the add-quote screen for a book: AddQuotePostFragment with the book id and the quote text
 * under the argument keys it reads ("bookIdArg", "quoteARg").
 */
public final class QuoteFragmentFactory {
    private QuoteFragmentFactory() {
    }

    public static Fragment create(String bookId, String quote) {
        AddQuotePostFragment fragment = new AddQuotePostFragment();
        Bundle arguments = new Bundle();
        arguments.putString("bookIdArg", bookId);
        arguments.putString("quoteARg", quote);
        fragment.setArguments(arguments);
        return fragment;
    }
}
