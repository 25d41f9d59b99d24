/*
 * Room insertion adapter shared by two audio book DAOs. kind selects both the SQL and how an
 * entity is bound, so the two methods must agree on it. createQuery gives an INSERT OR REPLACE, so
 * a conflicting row is replaced instead of failing the insert. bind fills the placeholders in the
 * column order of that statement.
 */
package persistence;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bellador.app.ui.fragments.audio_book.data.local.entitiy.AudioBookPreferencesEntity;
import com.bellador.app.ui.fragments.audio_book.data.local.entitiy.AudioBookProgressEntity;

/** Insert adapter of the audio book DAOs: kind 10 writes preferences rows, kind 11 progress rows. */
public final class HandlerAttachCallback extends EntityInsertionAdapter {
    public final Object dao;
    public final int kind;

    public HandlerAttachCallback(Object dao, RoomDatabase database, int kind) {
        super(database);
        this.dao = dao;
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        if (kind == 10) {
            return "INSERT OR REPLACE INTO `audio_book_preferences` (`bookId`,`playbackSpeed`) VALUES (?,?)";
        }
        // Any kind other than 10, not only 11, gets the progress statement and the progress
        // binding below.
        return "INSERT OR REPLACE INTO `audio_book_progress` (`bookId`,`currentChapterId`,`lastListenedSecondsInChapter`,`lastListenedSecondsInBook`,`completionRate`,`updatedAt`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object o) {
        // Indexes are 1-based and follow the column list in createQuery. Reordering one without
        // the other stores values in the wrong columns.
        if (kind == 10) {
            AudioBookPreferencesEntity entity = (AudioBookPreferencesEntity) o;
            statement.bindLong(1, entity.bookId);
            statement.bindDouble(2, entity.playbackSpeed);
            return;
        }
        AudioBookProgressEntity entity = (AudioBookProgressEntity) o;
        statement.bindLong(1, entity.bookId);
        statement.bindLong(2, entity.currentChapterId);
        statement.bindLong(3, entity.lastListenedSecondsInChapter);
        statement.bindLong(4, entity.lastListenedSecondsInBook);
        statement.bindDouble(5, entity.completionRate);
        statement.bindLong(6, entity.updatedAt);
    }
}
