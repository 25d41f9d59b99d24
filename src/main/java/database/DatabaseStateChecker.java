package database;

import android.content.Context;
import android.database.Cursor;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import net.sqlcipher.database.SQLiteDatabase;

/**
 * SQLCipher housekeeping of the app's encrypted Room files: tells a plain file from an encrypted one, encrypts a
 * plain file in place and moves an encrypted file from one passphrase to another.
 */
public final class DatabaseStateChecker {
    /** No file yet, or an empty one. */
    public static final int STATE_NONE = 1;
    /** A plain SQLite file. */
    public static final int STATE_PLAIN = 2;
    /** Anything else: an encrypted file. */
    public static final int STATE_ENCRYPTED = 3;

    private static final byte[] SQLITE_HEADER = "SQLite format 3\u0000".getBytes(StandardCharsets.US_ASCII);

    private DatabaseStateChecker() {
    }

    public static int getDatabaseState(File file) {
        if (!file.exists() || file.length() == 0) {
            return STATE_NONE;
        }
        byte[] header = new byte[SQLITE_HEADER.length];
        try (FileInputStream in = new FileInputStream(file)) {
            if (in.read(header) == header.length && Arrays.equals(header, SQLITE_HEADER)) {
                return STATE_PLAIN;
            }
        } catch (IOException e) {
            return STATE_ENCRYPTED;
        }
        return STATE_ENCRYPTED;
    }

    /** Whether the file opens with the passphrase and its schema can be read. */
    public static boolean canOpenWithKey(File file, char[] passphrase) {
        if (!file.exists()) {
            return false;
        }
        try {
            SQLiteDatabase db = SQLiteDatabase.openDatabase(file.getPath(), passphrase, null, SQLiteDatabase.OPEN_READONLY);
            try {
                Cursor cursor = db.rawQuery("SELECT count(*) FROM sqlite_master", new Object[0]);
                cursor.close();
                return true;
            } finally {
                db.close();
            }
        } catch (Exception e) {
            return false;
        }
    }

    /** Replaces the plain file at path by an encrypted copy with the same schema version. */
    public static void encryptDatabase(Context context, String path, char[] passphrase) {
        File original = new File(path);
        File encrypted = new File(context.getCacheDir(), original.getName() + ".encrypting");
        encrypted.delete();
        SQLiteDatabase plain = SQLiteDatabase.openDatabase(original.getPath(), "", null, SQLiteDatabase.OPEN_READWRITE);
        int version = plain.getVersion();
        plain.close();
        SQLiteDatabase db = SQLiteDatabase.openDatabase(encrypted.getPath(), passphrase, null, SQLiteDatabase.OPEN_READWRITE);
        try {
            db.execSQL("ATTACH DATABASE ? AS plaintext KEY ''", new Object[]{original.getPath()});
            db.rawExecSQL("SELECT sqlcipher_export('main', 'plaintext')");
            db.rawExecSQL("DETACH DATABASE plaintext");
            db.setVersion(version);
        } finally {
            db.close();
        }
        if (!original.delete() || !encrypted.renameTo(original)) {
            throw new IllegalStateException("Could not replace " + original.getPath());
        }
    }

    /** Re-keys a file that opens with oldPassphrase to newPassphrase; returns what happened. */
    public static String migratePassword(Context context, File file, char[] oldPassphrase, char[] newPassphrase) {
        if (!canOpenWithKey(file, oldPassphrase)) {
            return "old password does not open the database";
        }
        SQLiteDatabase db = SQLiteDatabase.openDatabase(file.getPath(), oldPassphrase, null, SQLiteDatabase.OPEN_READWRITE);
        try {
            db.changePassword(newPassphrase);
        } finally {
            db.close();
        }
        return canOpenWithKey(file, newPassphrase) ? "migrated" : "migration did not take";
    }
}
