package a8;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * The shared local_book statements of LocalBookDao, one per kind: 0 deletes a book, 1 sets its
 * download percent, 2 its decryption key, 4 its cover URL, 6 its reading position (starting index,
 * read percent, last sync). Kinds 3 and 5 are held by the DAO but no query of theirs is in the
 * tree, so acquiring them fails.
 */
public final class LocalBookDaoStatement extends SharedSQLiteStatement {
    public final int kind;

    public LocalBookDaoStatement(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public String createQuery() {
        switch (kind) {
            case 0:
                return "DELETE FROM local_book WHERE book_id = ?";
            case 1:
                return "UPDATE local_book SET download_percent = ? WHERE book_id = ?";
            case 2:
                return "UPDATE local_book SET decryption_key = ? WHERE book_id = ?";
            case 4:
                return "UPDATE local_book SET cover_url = ? WHERE book_id = ?";
            case 6:
                return "UPDATE local_book SET startingBookIndex = ?, read_percent = ?, last_synced = ? WHERE book_id = ?";
            default:
                throw new IllegalStateException("No local_book statement of kind " + kind);
        }
    }
}
