/*
 * Supplies SQL text for reusable statements on local_book, chosen by kind. The caller binds the ?
 * placeholders in the order they appear.
 */
package a8;

import androidx.room.SharedSQLiteStatement;

import com.bellador.app.repo.local_db.room.BelladorDB;

public final class LocalBookStatement extends SharedSQLiteStatement {
    /**
     * Fixed for the statement's life, so one instance always yields the same SQL.
     */
    public final int kind;

    public LocalBookStatement(BelladorDB belladorDB, int i) {
        super(belladorDB);
        this.kind = i;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "delete from local_book where book_id = ?";
            case 1:
                return "UPDATE local_book SET download_percent = ?  WHERE book_id = ?";
            case 2:
                return "UPDATE local_book SET hasSyncedBookHighlightsAndBookmarks = ?  WHERE book_id = ?";
            case 3:
                return "UPDATE local_book SET hasSyncedBooksIndex = ?  WHERE book_id = ?";
            case 4:
                return "UPDATE local_book SET decryption_key = ?  WHERE book_id = ?";
            case 5:
                return "UPDATE local_book SET hasSyncedBooksIndex = ? WHERE book_id = ?";
            default:
                // Any other kind gets this four-value update: arguments 1 to 3 set
                // startingBookIndex, read_percent and last_synced, and argument 4 is book_id.
                return "UPDATE local_book SET startingBookIndex = ?,read_percent = ?,last_synced = ? WHERE book_id = ?";
        }
    }
}
