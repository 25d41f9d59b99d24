/*
 * Room insert adapter that serves three tables from one class. The type code fixed at construction
 * selects both the INSERT text in createQuery and the column bindings in bind, so the two switches
 * must stay in step. Code 0 handles audio_record entities, 1 slider_jump and any other value
 * listening_session. EntityInsertionAdapter compiles the query once and calls bind for each entity
 * inserted.
 */
package app.audiobook.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import com.bellador.app.ui.fragments.audio_book.data.local.entitiy.CachedAudioRecordEntity;
import com.bellador.app.ui.fragments.audio_book.data.local.entitiy.CachedListeningSessionEntity;
import com.bellador.app.ui.fragments.audio_book.data.local.entitiy.CachedSliderJumpEntity;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class CachedEntityInsertionAdapter extends EntityInsertionAdapter {
    /**
     * 0, 1, or any other value, which falls to the listening-session branch in both switches.
     */
    public final int type;

    @Override
    public final String createQuery() {
        switch (this.type) {
            case 0:
                // nullif(?, 0) sends an id of 0 as NULL while keeping any other id; OR ABORT makes
                // a conflicting row fail the statement.
                return "INSERT OR ABORT INTO `audio_record` (`id`,`sessionId`,`playbackSpeed`,`chapterPlaybackStartPosition`,`chapterPlaybackEndPosition`,`chapterDuration`,`chapterNumber`,`timeSpentInChapter`,`clientStartListeningTimeInMillis`,`clientEndListeningTimeInMillis`,`chapterId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
            case 1:
                return "INSERT OR ABORT INTO `slider_jump` (`id`,`sessionId`,`playbackPosition`,`destinationPosition`,`playbackChapterId`,`playbackChapterNumber`,`destinationChapterId`,`destinationChapterNumber`,`type`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            default:
                // Plain INSERT with the id bound as given; AudioBookCacheDao uses this as the
                // insert half of its session upsert, which depends on a key conflict raising an
                // error.
                return "INSERT INTO `listening_session` (`id`,`bookId`,`isSample`,`totalBookChaptersCount`,`audioBookDurationInSeconds`,`sessionDurationInSeconds`,`clientTimeInMillis`) VALUES (?,?,?,?,?,?,?)";
        }
    }

    public CachedEntityInsertionAdapter(RoomDatabase database, int type) {
        super(database);
        this.type = type;
    }

    @Override
    public final void bind(SupportSQLiteStatement stmt, Object instance) {
        // Binding indexes are 1-based and follow the column order of the matching INSERT. Nullable
        // boxed fields bind SQL NULL when null instead of being unboxed.
        switch (this.type) {
            case 0:
                // Eleven bindings, one for each of the eleven audio_record columns, id first.
                CachedAudioRecordEntity entity1 = (CachedAudioRecordEntity) instance;
                stmt.bindLong(1, entity1.id);
                stmt.bindLong(2, entity1.sessionId);
                stmt.bindDouble(3, entity1.playbackSpeed);
                stmt.bindDouble(4, entity1.chapterPlaybackStartPosition);
                if (entity1.chapterPlaybackEndPosition == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindDouble(5, entity1.chapterPlaybackEndPosition.doubleValue());
                }
                stmt.bindDouble(6, entity1.chapterDuration);
                stmt.bindLong(7, entity1.chapterNumber);
                if (entity1.timeSpentInChapter == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindDouble(8, entity1.timeSpentInChapter.doubleValue());
                }
                stmt.bindLong(9, entity1.clientStartListeningTimeInMillis);
                if (entity1.clientEndListeningTimeInMillis == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindLong(10, entity1.clientEndListeningTimeInMillis.longValue());
                }

                stmt.bindLong(11, entity1.chapterId);
                break;
            case 1:
                // Nine bindings in slider_jump column order; all are primitives, so none is bound
                // as NULL.
                CachedSliderJumpEntity e = (CachedSliderJumpEntity) instance;
                stmt.bindLong(1, e.id);
                stmt.bindLong(2, e.sessionId);
                stmt.bindDouble(3, e.playbackPosition);
                stmt.bindDouble(4, e.destinationPosition);
                stmt.bindLong(5, e.playbackChapterId);
                stmt.bindLong(6, e.playbackChapterNumber);
                stmt.bindLong(7, e.destinationChapterId);
                stmt.bindLong(8, e.destinationChapterNumber);
                stmt.bindLong(9, e.type);
                break;
            default:
                CachedListeningSessionEntity entity = (CachedListeningSessionEntity) instance;
                stmt.bindLong(1, entity.id);
                stmt.bindLong(2, entity.bookId);
                // SQLite has no boolean type, so isSample is stored as 1 for true and 0 for false.
                boolean isSample = entity.isSample;
                int sampleFlag = 0;
                if (isSample) {
                    sampleFlag = 1;
                }
                stmt.bindLong(3, (long) sampleFlag);
                stmt.bindLong(4, entity.totalBookChaptersCount);
                stmt.bindDouble(5, entity.audioBookDurationInSeconds);
                if (entity.sessionDurationInSeconds == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindDouble(6, entity.sessionDurationInSeconds.doubleValue());
                }

                stmt.bindLong(7, entity.clientTimeInMillis);
                break;
        }
    }
}
