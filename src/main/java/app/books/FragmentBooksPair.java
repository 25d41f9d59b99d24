/*
 * Pairs a WriterBooksFragment with one fetched page of books in two final fields, with no
 * behaviour of its own.
 */
package app.books;

import com.bellador.app.model.api.response.content.BooksPaged;

public final class FragmentBooksPair {

    public final WriterBooksFragment fragment;
    public final BooksPaged books;

    public FragmentBooksPair(WriterBooksFragment writerBooksFragment, BooksPaged booksPaged) {
        this.fragment = writerBooksFragment;
        this.books = booksPaged;
    }
}
