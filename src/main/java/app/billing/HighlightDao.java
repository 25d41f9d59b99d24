package app.billing;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bellador.reader.model.db.Highlight;

/**
 * DAO of the highlight_v3 table. Its statements each match one highlight by start offset, end
 * offset and chapter number (see HighlightDeleteTask, HighlightNoteUpdateTask,
 * HighlightStatusUpdateTask); its insertion adapter serves single and batch inserts (DbTask).
 */
public final class HighlightDao extends ReaderBookDao {

    public HighlightDao(RoomDatabase database) {
        super(database, "highlight_v3");
        String range = " WHERE `chapter_start_offset` = ? AND `chapter_end_offset` = ? AND `chapter_number` = ?";
        deleteStatement = statement("DELETE FROM `highlight_v3`" + range);
        markSyncedStatement = statement("UPDATE `highlight_v3` SET `isSynced` = 1" + range);
        updateNoteStatement = statement("UPDATE `highlight_v3` SET `note` = ?" + range);
        updateColorStatement = statement("UPDATE `highlight_v3` SET `color` = ?" + range);
        statementPool = statement("DELETE FROM `highlight_v3`");
        insertAdapter = new EntityInsertionAdapter<Highlight>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `highlight_v3` (`id`,`chapter_start_offset`,`chapter_end_offset`,`stamp`,`chapter_number`,`note`,`color`,`isSynced`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Highlight highlight) {
                statement.bindLong(1, highlight.id);
                statement.bindLong(2, highlight.startingIndex);
                statement.bindLong(3, highlight.endingIndex);
                statement.bindString(4, highlight.timeStamp);
                statement.bindLong(5, highlight.version);
                statement.bindString(6, highlight.note);
                statement.bindLong(7, highlight.colorMode);
                statement.bindLong(8, highlight.isSynced ? 1 : 0);
            }
        };
        batchInsertAdapter = insertAdapter;
    }

    /** Marks the highlight of the given range in the given chapter synced: the server has it. */
    public void markSynced(int startingIndex, int endingIndex, int chapterNumber) {
        exec("UPDATE `highlight_v3` SET `isSynced` = 1 WHERE `chapter_start_offset` = ? AND `chapter_end_offset` = ? AND `chapter_number` = ?",
                startingIndex, endingIndex, chapterNumber);
    }
}
