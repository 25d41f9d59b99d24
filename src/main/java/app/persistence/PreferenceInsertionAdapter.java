/*
 * Inserts or replaces one WorkManager Preference row by binding its key and long value into the
 * two placeholders of the statement that Room prepares from createQuery.
 */
package app.persistence;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.work.impl.model.Preference;

/** Writes a Preference row (key and long value), replacing the row with the same key. */
public final class PreferenceInsertionAdapter extends EntityInsertionAdapter<Preference> {
    public final Object dao;
    public final int kind;

    public PreferenceInsertionAdapter(Object dao, RoomDatabase database, int kind) {
        super(database);
        this.dao = dao;
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        return "INSERT OR REPLACE INTO `Preference` (`key`,`long_value`) VALUES (?,?)";
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, Preference preference) {
        // A null key or value is bound as SQL NULL; a non-null value is unboxed, so a value of
        // 5000 binds the integer 5000 at position 2.
        if (preference.getKey() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, preference.getKey());
        }
        if (preference.getValue() == null) {
            statement.bindNull(2);
        } else {
            statement.bindLong(2, preference.getValue());
        }
    }
}
