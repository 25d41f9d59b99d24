package app.billing;

import androidx.room.RoomDatabase;

/** DAO of the book_format table (the layout a book's cached pages were made with). */
public final class FormatDao extends ReaderBookDao {

    public FormatDao(RoomDatabase database) {
        super(database, "book_format");
        statementPool = statement("DELETE FROM `book_format`");
    }
}
