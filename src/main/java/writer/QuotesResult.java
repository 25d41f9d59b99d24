/*
 * Pairs a WriterQuotesFragment with one page of author quotes; this is the value type of that
 * fragment's quotesState event.
 */
package writer;

import com.bellador.app.model.api.response.author.PaginatedAuthorQuotes;

public final class QuotesResult {
    public final WriterQuotesFragment fragment;
    public final PaginatedAuthorQuotes quotes;

    public QuotesResult(WriterQuotesFragment fragment, PaginatedAuthorQuotes quotes) {
        this.fragment = fragment;
        this.quotes = quotes;
    }
}
