// Stand-in for net.zetetic:android-database-sqlcipher's SQLiteDatabase: only the members the app
// calls. SQLCipher's native library cannot load under Robolectric; with this stand-in databases
// are opened by the framework's SQLite (see SupportFactory): there is no library to load, a
// passphrase is not applied, and SQLCipher's own SQL (ATTACH ... KEY, sqlcipher_export) fails as
// the framework's SQLite rejects it.
package net.sqlcipher.database;

import android.content.Context;
import android.database.Cursor;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public class SQLiteDatabase {
    public static final int OPEN_READWRITE = android.database.sqlite.SQLiteDatabase.OPEN_READWRITE;
    public static final int OPEN_READONLY = android.database.sqlite.SQLiteDatabase.OPEN_READONLY;
    public static final int CREATE_IF_NECESSARY = android.database.sqlite.SQLiteDatabase.CREATE_IF_NECESSARY;

    /** Cursor factory of SQLCipher's API; the stand-in always uses the framework's cursors. */
    public interface CursorFactory {
    }

    private final android.database.sqlite.SQLiteDatabase database;

    private SQLiteDatabase(android.database.sqlite.SQLiteDatabase database) {
        this.database = database;
    }

    public static synchronized void loadLibs(Context context) {
    }

    /** UTF-8 bytes of the passphrase, as SQLCipher keys a database with them. */
    public static byte[] getBytes(char[] data) {
        if (data == null || data.length == 0) {
            return null;
        }
        ByteBuffer buffer = StandardCharsets.UTF_8.encode(CharBuffer.wrap(data));
        return Arrays.copyOf(buffer.array(), buffer.limit());
    }

    public static SQLiteDatabase openDatabase(String path, char[] password, CursorFactory factory, int flags) {
        return new SQLiteDatabase(android.database.sqlite.SQLiteDatabase.openDatabase(path, null, flags));
    }

    public static SQLiteDatabase openDatabase(String path, String password, CursorFactory factory, int flags) {
        return new SQLiteDatabase(android.database.sqlite.SQLiteDatabase.openDatabase(path, null, flags));
    }

    public void rawExecSQL(String sql) {
        database.execSQL(sql);
    }

    public void execSQL(String sql, Object[] bindArgs) {
        database.execSQL(sql, bindArgs);
    }

    public Cursor rawQuery(String sql, Object[] args) {
        String[] selection = null;
        if (args != null) {
            selection = new String[args.length];
            for (int i = 0; i < args.length; i++) {
                selection[i] = String.valueOf(args[i]);
            }
        }
        return database.rawQuery(sql, selection);
    }

    public void changePassword(char[] password) {
    }

    public int getVersion() {
        return database.getVersion();
    }

    public void setVersion(int version) {
        database.setVersion(version);
    }

    public void close() {
        database.close();
    }
}
