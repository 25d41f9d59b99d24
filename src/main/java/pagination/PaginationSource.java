package pagination;

/** What starts a book's pagination; the reader screen is the one that does. */
public interface PaginationSource {
}
