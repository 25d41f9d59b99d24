/*
 * LayoutConfig variant holding a book id and title, fixed at construction.
 */
package app.drivemode;

public final class BookState extends LayoutConfig {
    public final long bookId;
    public final String title;

    public BookState(long bookId, String title) {
        this.bookId = bookId;
        this.title = title;
    }

}
