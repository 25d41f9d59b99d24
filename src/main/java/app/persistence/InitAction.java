package app.persistence;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bellador.reader.model.db.ReaderSettings;

/**
 * Insertion adapters of the reader's databases, one per kind; kind 18 writes reader_settings
 * (WideReaderDatabase), replacing the row of the same font id.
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
        if (kind == 18) {
            return "INSERT OR REPLACE INTO `reader_settings` (`font_id`,`bg_id`,`font_addition`,`brightness`,`is_brightness_changed`,`is_night_shift_enabled`,`is_vertical_scroll_enabled`,`line_spacing`,`preferred_alignment`,`isSynced`,`isVolumeUpAndDownEnabled`,`isEdgesTapEnabled`,`preferredEdgesMode`,`isForcedBold`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }
        throw new IllegalStateException("No insertion of kind " + kind);
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object entity) {
        ReaderSettings settings = (ReaderSettings) entity;
        statement.bindLong(1, settings.selectedFont);
        statement.bindLong(2, settings.selectedBackground);
        statement.bindLong(3, settings.selectedFontMultilayer);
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
        statement.bindLong(14, settings.isForcedBold ? 1 : 0);
    }
}
