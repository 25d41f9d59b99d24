package app.billing;

import androidx.room.RoomDatabase;

import com.bellador.reader.model.db.EventsFired;

/**
 * DAO of the events_fired table (which reader events a book has already fired); it also replaces
 * the book's book_info rows (ReplaceBookInfos), so deleteAll empties book_info.
 */
public final class IncludedLayouts extends ReaderBookDao {

    public IncludedLayouts(RoomDatabase database) {
        super(database, "book_info");
        statementPool = statement("DELETE FROM `events_fired`");
    }

    public void deleteAllEventsSuspend() {
        exec("DELETE FROM `events_fired`");
    }

    public void insert(EventsFired events) {
        insertEventsFiredInfo(events);
    }
}
