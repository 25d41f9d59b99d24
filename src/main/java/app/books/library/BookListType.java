/*
 * Defines eight book lists, four per media type (1 or 2), each with a display title and a status
 * code: 0 to 2 for progress lists, 3 or 4 for a whole library.
 */
package app.books.library;

public enum BookListType {

    MY_AUDIO_BOOKS(4, "كتب صوتية", 1),
    TO_BE_LISTENED_BOOKS(0, "أنوي سماعه", 1),
    LISTENING_BOOKS(1, "أسمعه حالياً", 1),
    LISTENED_BOOKS(2, "سمعته", 1),
    MY_ELECTRONIC_BOOKS(3, "كتب إلكترونية", 2),
    TO_READ_BOOKS(0, "أنوي قراءته", 2),
    READING_BOOKS(1, "أقرأ حالياً", 2),
    READ_BOOKS(2, "قرأته", 2);

    public final String title;
    public final int mediaType;
    public final int statusCode;

    BookListType(int statusCode, String title, int mediaType) {
        this.statusCode = statusCode;
        this.title = title;
        this.mediaType = mediaType;
    }
}
