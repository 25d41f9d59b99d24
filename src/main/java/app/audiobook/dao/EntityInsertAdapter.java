/*
 * Binds entity fields to the numbered parameters of one of two INSERT OR REPLACE statements, with
 * the mode number picking both the statement and the bind branch. Room's EntityInsertionAdapter
 * takes the SQL from createQuery, prepares it, and calls bind once per entity when insert is given
 * a list, as InsertListCallable does. The order of the bind calls must match the column list in
 * createQuery position by position.
 */
package app.audiobook.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bellador.app.ui.fragments.audio_book.data.local.entitiy.AudioBookEntity;
import com.bellador.app.ui.fragments.audio_book.data.local.entitiy.ChapterEntity;

/** Inserts audio books in mode 0 and chapters in any other mode. */
public final class EntityInsertAdapter extends EntityInsertionAdapter {
    /**
     * 0 selects audio books and every other value falls to the chapter branch of both switches, so
     * createQuery and bind always agree.
     */
    public final int mode;

    public EntityInsertAdapter(RoomDatabase database, int mode) {
        super(database);
        this.mode = mode;
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object o) {
        switch (mode) {
            case 0: {
                // The cast throws ClassCastException if a chapter list reaches a mode-0 adapter.
                AudioBookEntity entity = (AudioBookEntity) o;
                statement.bindLong(1, entity.bookId);
                statement.bindLong(2, entity.editionId);

                // A null field is bound as SQL NULL, so a book with no authorId stores NULL at
                // index 5 rather than a number.
                if (entity.title == null) statement.bindNull(3); else statement.bindString(3, entity.title);
                if (entity.authorName == null) statement.bindNull(4); else statement.bindString(4, entity.authorName);
                if (entity.authorId == null) statement.bindNull(5); else statement.bindLong(5, entity.authorId);
                if (entity.mainAuthorName == null) statement.bindNull(6); else statement.bindString(6, entity.mainAuthorName);
                if (entity.mainAuthorId == null) statement.bindNull(7); else statement.bindLong(7, entity.mainAuthorId);
                if (entity.publisherName == null) statement.bindNull(8); else statement.bindString(8, entity.publisherName);
                if (entity.publisherId == null) statement.bindNull(9); else statement.bindLong(9, entity.publisherId);
                if (entity.categoryName == null) statement.bindNull(10); else statement.bindString(10, entity.categoryName);
                if (entity.categoryId == null) statement.bindNull(11); else statement.bindLong(11, entity.categoryId);
                if (entity.parentCategoryName == null) statement.bindNull(12); else statement.bindString(12, entity.parentCategoryName);
                if (entity.parentCategoryId == null) statement.bindNull(13); else statement.bindLong(13, entity.parentCategoryId);
                if (entity.narratorName == null) statement.bindNull(14); else statement.bindString(14, entity.narratorName);
                if (entity.narratorId == null) statement.bindNull(15); else statement.bindLong(15, entity.narratorId);
                if (entity.cover == null) statement.bindNull(16); else statement.bindString(16, entity.cover);
                if (entity.type == null) statement.bindNull(17); else statement.bindString(17, entity.type);

                // isSample is stored as 1 or 0.
                statement.bindLong(18, entity.isSample ? 1L : 0L);
                statement.bindLong(19, entity.bookVersion);
                statement.bindLong(20, entity.downloadTimeMillis);
                return;
            }
            default: {
                ChapterEntity entity = (ChapterEntity) o;
                // Indexes 1 to 9 follow the `chapters` column list in createQuery.
                statement.bindLong(1, entity.chapterId);
                statement.bindLong(2, entity.chapterNumber);
                // bookId is written to the `bookId` column, which is what the saved-file
                // update and chapter lookup filter on.
                statement.bindLong(3, entity.bookId);

                if (entity.name == null) statement.bindNull(4); else statement.bindString(4, entity.name);
                // The length is bound as a REAL through bindDouble, and the chapter loader reads
                // it back with getDouble.
                statement.bindDouble(5, entity.lengthInSeconds);
                if (entity.url == null) statement.bindNull(6); else statement.bindString(6, entity.url);
                if (entity.savedFileName == null) statement.bindNull(7); else statement.bindString(7, entity.savedFileName);
                if (entity.extension == null) statement.bindNull(8); else statement.bindString(8, entity.extension);

                // isLocked becomes 1 or 0, and the chapter loader treats any non-zero value as
                // locked.
                statement.bindLong(9, entity.isLocked ? 1L : 0L);
                return;
            }
        }
    }

    @Override
    public final String createQuery() {
        switch (mode) {
            case 0:
                // With OR REPLACE, an insert that clashes on an existing key removes the old row
                // and writes the new one, so reinserting a book updates it instead of failing. The
                // statement has twenty columns and twenty placeholders.
                return "INSERT OR REPLACE INTO `audio_books` (`bookId`,`editionId`,`title`,`authorName`,`authorId`,`mainAuthorName`,`mainAuthorId`,`publisherName`,`publisherId`,`categoryName`,`categoryId`,`parentCategoryName`,`parentCategoryId`,`narratorName`,`narratorId`,`cover`,`type`,`isSample`,`bookVersion`,`downloadTimeMillis`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            default:
                // Nine columns and nine placeholders, in the order bind uses.
                return "INSERT OR REPLACE INTO `chapters` (`chapterId`,`chapterNumber`,`bookId`,`name`,`lengthInSeconds`,`url`,`savedFileName`,`extension`,`isLocked`) VALUES (?,?,?,?,?,?,?,?,?)";
        }
    }
}
