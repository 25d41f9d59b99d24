/*
 * Room migration whose version range and SQL both depend on the variant number it is given. The
 * constructor chooses the start and end versions, and migrate runs a single ALTER TABLE that adds
 * a NOT NULL integer column with default 0, so existing rows read 0.
 */
package app.reader.data;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.jvm.internal.Intrinsics;

// Adds a column to reader_settings: variant 1 migrates 9 to 10, any other variant 8 to 9.
public final class SchemaMigration extends Migration {
    public final int version;

    public SchemaMigration(int version) {
        super((version != 1) ? 8 : 9, (version != 1) ? 9 : 10);
        this.version = version;
    }

    @Override
    public final void migrate(SupportSQLiteDatabase database) {
        // Variant 0 adds preferredEdgesMode. Every other variant, including 1, falls to the
        // default branch and adds isForcedBold.
        switch (version) {
            case 0:
                Intrinsics.checkNotNullParameter(database, "database");
                database.execSQL("ALTER TABLE reader_settings ADD COLUMN preferredEdgesMode INTEGER DEFAULT 0 NOT NULL");
                break;
            default:
                Intrinsics.checkNotNullParameter(database, "database");
                database.execSQL("ALTER TABLE reader_settings ADD COLUMN isForcedBold INTEGER DEFAULT 0 NOT NULL");
                break;
        }
    }
}
