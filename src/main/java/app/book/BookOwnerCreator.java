package app.book;

/** creators.BookOwnerCreator (kind 22 GenericPageKind and the others) under the name that GenericPageKind and the contest challenges import. */
public final class BookOwnerCreator extends creators.BookOwnerCreator {
    public BookOwnerCreator(int kind) {
        super(kind);
    }
}
