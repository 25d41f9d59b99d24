/*
 * Room insertion adapters whose SQL and bindings are chosen by kind. The columns in each
 * createQuery branch line up, one to one and in order, with the bind calls of the matching kind.
 * Any kind outside 15 to 18 throws while its query is being built.
 */
package app.persistence;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bellador.reader.model.db.BookDbInfo;
import com.bellador.reader.model.db.PageBookMark;
import com.bellador.reader.model.db.ReaderSettings;
import com.bellador.reader.model.db.UserPosition;

/**
 * Insertion adapters of the reader's databases, one per kind; kind 18 writes reader_settings
 * (WideReaderDatabase), replacing the row of the same font id. BookDatabase: kind 15 writes
 * bookmarks (replacing the one at the same start index); kinds 16 (book_info) and 17
 * (user_positions) are the insert halves of upserts whose update half is UpsertionAction 5 and 6.
 */
public final class InitAction extends EntityInsertionAdapter {
    public final Object dao;
    public final int kind;

    public InitAction(Object dao, RoomDatabase database, int kind) {
        super(database);
        this.dao = dao;
        this.kind = kind;
    }

    @Override
    public String createQuery() {
        if (kind == 15) {
            return "INSERT OR REPLACE INTO `bookmarks` (`start_index`,`stamp`,`chapter_number`,`isSynced`) VALUES (?,?,?,?)";
        }
        // Plain INSERT with no conflict clause: a row that already holds the key fails with a
        // constraint error rather than being replaced.
        if (kind == 16) {
            return "INSERT INTO `book_info` (`start_index`,`timestamp`) VALUES (?,?)";
        }
        if (kind == 17) {
            return "INSERT INTO `user_positions` (`starting_index`,`time`) VALUES (?,?)";
        }
        if (kind == 18) {
            return "INSERT OR REPLACE INTO `reader_settings` (`font_id`,`bg_id`,`font_addition`,`brightness`,`is_brightness_changed`,`is_night_shift_enabled`,`is_vertical_scroll_enabled`,`line_spacing`,`preferred_alignment`,`isSynced`,`isVolumeUpAndDownEnabled`,`isEdgesTapEnabled`,`preferredEdgesMode`,`isForcedBold`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }
        // Any kind not handled above ends up here.
        throw new IllegalStateException("No insertion of kind " + kind);
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object entity) {
        if (kind == 15) {
            PageBookMark bookmark = (PageBookMark) entity;
            statement.bindLong(1, bookmark.index);
            statement.bindString(2, bookmark.timeStamp);
            statement.bindLong(3, bookmark.chapterNumber);
            // SQLite has no boolean type, so flags are stored as 1 or 0.
            statement.bindLong(4, bookmark.isSynced ? 1 : 0);
            return;
        }
        if (kind == 16) {
            BookDbInfo info = (BookDbInfo) entity;
            statement.bindLong(1, info.startingIndex);
            statement.bindLong(2, info.timestamp);
            return;
        }
        if (kind == 17) {
            UserPosition position = (UserPosition) entity;
            statement.bindLong(1, position.startingIndex);
            statement.bindLong(2, position.time);
            return;
        }
        // Kinds 15 to 17 have returned by this point, so this binding belongs to kind 18, whose
        // fourteen values fill the fourteen reader_settings columns in order.
        ReaderSettings settings = (ReaderSettings) entity;
        statement.bindLong(1, settings.selectedFont);
        statement.bindLong(2, settings.selectedBackground);
        statement.bindLong(3, settings.selectedFontMultilayer);
        // Float fields such as brightness and line spacing are widened to double for binding.
        statement.bindDouble(4, settings.activityBrightness);
        statement.bindLong(5, settings.isBrightnessChanged ? 1 : 0);
        statement.bindLong(6, settings.isNightShiftEnabled ? 1 : 0);
        statement.bindLong(7, settings.isVerticalScrollEnabled ? 1 : 0);
        statement.bindDouble(8, settings.lineSpacing);
        statement.bindLong(9, settings.preferredAlignment);
        statement.bindLong(10, settings.isSynced ? 1 : 0);
        statement.bindLong(11, settings.isVolumeUpAndDownEnabled ? 1 : 0);
        statement.bindLong(12, settings.isEdgesTapEnabled ? 1 : 0);
        statement.bindLong(13, settings.preferredEdgesMode);
        // The last flag fills the fourteenth placeholder, isForcedBold.
        statement.bindLong(14, settings.isForcedBold ? 1 : 0);
    }
}
