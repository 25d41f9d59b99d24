package app.book.views;

/**
 * View binding of the quote content included in the book-details quotes section; the including
 * binding only checks that its views are present, so it holds none.
 */
public final class QuoteContentViews {
}
