package a8;

/**
 * The result of opening a book file: the opened archive, or the reason it could not be opened
 * (validationError). kind is the shape the opener used.
 */
public final class BookSource {
    public final int kind;
    public final Object archive;
    public final Object validationError;

    public BookSource(int kind, Object archive, Object validationError) {
        this.kind = kind;
        this.archive = archive;
        this.validationError = validationError;
    }
}
