package w6;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * BelladorDB's auto-migration from 18 to 19: local_book gains publishing_year and page_count,
 * both NOT NULL DEFAULT 0 as LocalDbSchemaDelegate creates and validates them.
 */
public final class WideReaderMigration extends Migration {
    public final int kind;

    public WideReaderMigration(int kind) {
        super(18, 19);
        this.kind = kind;
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        db.execSQL("ALTER TABLE `local_book` ADD COLUMN `publishing_year` INTEGER NOT NULL DEFAULT 0");
        db.execSQL("ALTER TABLE `local_book` ADD COLUMN `page_count` INTEGER NOT NULL DEFAULT 0");
    }
}
