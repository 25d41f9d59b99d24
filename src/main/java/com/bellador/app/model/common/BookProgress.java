/*
 * Immutable pair of a book id and a percent value, set once in the constructor.
 */
package com.bellador.app.model.common;

public class BookProgress {
    public BookProgress(long bookId, int percent) {
        this.bookId = bookId;
        this.percent = percent;
    }

    /**
     * The fields are final and package-visible, so classes in the same package can read them
     * without the getters.
     */
    final long bookId;
    final int percent;

    public long getBookId() {
        return bookId;
    }

    public int getPercent() {
        return percent;
    }

}
