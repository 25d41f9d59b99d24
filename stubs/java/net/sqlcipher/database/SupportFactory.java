// Stand-in for net.zetetic:android-database-sqlcipher's SupportFactory: SQLCipher's native library
// cannot load under Robolectric, so this factory opens the database as the framework's SQLite does
// (androidx.sqlite's framework helper). The passphrase is kept but not applied: files are not
// encrypted.
package net.sqlcipher.database;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

public class SupportFactory implements SupportSQLiteOpenHelper.Factory {
    private final byte[] passphrase;

    public SupportFactory(byte[] passphrase) {
        this.passphrase = passphrase;
    }

    @Override
    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        return new FrameworkSQLiteOpenHelperFactory().create(configuration);
    }
}
