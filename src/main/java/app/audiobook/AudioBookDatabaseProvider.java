/*
 * Builds the Room database for one account's audiobooks, stored under that account's AudiobooksDb
 * directory and opened through SQLCipher. create derives two passphrases: an older one from
 * Secrets values for the account and app signature, and a current one that appends a
 * device-derived part. It brings an existing file onto the current passphrase by encrypting a
 * plain file or migrating from the older key. If the file still cannot be opened, it deletes it
 * before handing the path to Room. getInstance caches the result in AudioBookDatabase.instance.
 */
package app.audiobook;

import android.content.Context;
import android.os.Build;

import androidx.room.Room;

import app.account.UserSessionManager;
import app.init.CpuInfo;
import app.startup.AppInitializer;
import app.storage.UserDirectoriesKt;
import app.util5.AppUtils;

import com.bellador.app.MainApplication;
import com.bellador.app.Secrets;
import com.bellador.app.model.common.AppUser;
import com.bellador.app.ui.fragments.audio_book.data.local.AudioBookDatabase;

import database.DatabaseStateChecker;

import java.io.File;
import java.util.Objects;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SupportFactory;

import mw.ThemeColors;

import xy.a_2;
import xy.c_2;

public final class AudioBookDatabaseProvider {

    public static AudioBookDatabase create(Context context, String accountId) {
        // key alone is the older passphrase, which is still needed so that databases encrypted
        // with it can be migrated.
        final String key = new Secrets().d(accountId) + new Secrets().getdb(ThemeColors.getAppSignature(context));
        // safeKey extends key with device model, manufacturer, CPU architecture, board and a
        // device id, so the passphrase differs per device as well as per account.
        final String safeKey = key + new Secrets().d(
                AppInitializer.deviceIdToLong(Objects.requireNonNull(MainApplication.appContext))
                        + Build.MODEL
                        + Build.MANUFACTURER
                        + CpuInfo.getArchitecture()
                        + Build.BOARD
        );

        final char[] dbPassword = key.toCharArray();
        final char[] dbPaasword2 = safeKey.toCharArray();

        File dir = UserDirectoriesKt.getDirectory(context, accountId, "AudiobooksDb");
        final File path = new File(dir, "audio_book_db.room");

        String fileName = path.getPath();
        // SQLCipher's native libraries must be loaded before getBytes, the state checks or Room
        // open anything.
        SQLiteDatabase.loadLibs(context);

        final byte[] passphrase2 = SQLiteDatabase.getBytes(dbPaasword2);
        // The factory carries only the current passphrase, so Room can open the file only once it
        // is keyed with safeKey.
        final SupportFactory factory = new SupportFactory(passphrase2);

        int dbState = DatabaseStateChecker.getDatabaseState(context.getDatabasePath(path.getPath()));

        // Check current database state
        a_2 log = c_2.a;
        log.a("AudioBookDb: Database state check for path: " + path.getPath());
        log.a("AudioBookDb: Database exists: " + path.exists());

        // Only states 2 and 3 are acted on; any other value goes straight to the open check below.
        switch (dbState){
            case 2: // unencrypted
                log.c("AudioBookDb Migration status : UNENCRYPTED");
                log.a("AudioBookDb: Encrypting existing database at: " + path.getPath());
                DatabaseStateChecker.encryptDatabase(context, path.getPath(), dbPaasword2);
                log.a("AudioBookDb: Database encryption completed");
                break;

            case 3: // encrypted
                // An encrypted file that already opens with the current key needs no migration.
                if(!DatabaseStateChecker.canOpenWithKey(path, dbPaasword2)) {

                    log.c("AudioBookDb Migration status : ENCRYPTED");

                    String migrationStatus;
                    try {
                        // Re-keys the file from the older key to the current one; the returned
                        // string is only logged.
                        migrationStatus = DatabaseStateChecker.migratePassword(context, path, dbPassword, dbPaasword2);
                    } catch (Exception e) {
                        AppUtils.logException(e);
                        // A failed migration is not rethrown; the open check below decides what
                        // happens to the file.
                        migrationStatus = "AudioBookDb password migration failed : " + e.getMessage();
                    }

                    c_2.a.c("AudioBookDb Migration status : " + migrationStatus);

                }
                break;
        }


        // This runs after the switch so that the result of encryption or migration is verified. A
        // file that still will not open is deleted, and Room then creates an empty database at the
        // same path, losing the old contents.
        if (!DatabaseStateChecker.canOpenWithKey(path, dbPaasword2)) {
            if (path.exists()) {
                AppUtils.logException(new Exception("Failed to open audio book db clearing the old one"));
                path.delete();
            }
        } else {
            c_2.a.a("AudioBookDb: Database is working correctly");
        }

        // fileName is the full path in the account directory, and both migrations are registered
        // so versions 7 and 8 upgrade to 9.
        return Room.databaseBuilder(
                        context.getApplicationContext(),
                        AudioBookDatabase.class,
                        fileName
                ).openHelperFactory(factory)
                .addMigrations(AudioBookDatabase.MIGRATION_7_8)
                .addMigrations(AudioBookDatabase.MIGRATION_8_9)
                .build();

    }

    public static AudioBookDatabase getInstance() {
        Context context = MainApplication.appContext;
        AudioBookDatabase db = null;
        if (context != null) {
            AppUser user = UserSessionManager.instance.loadUser();
            // With no loaded user this yields the string "null", which is then used as the account
            // id and directory key.
            String accountId = String.valueOf(user != null ? user.getId() : null);
            db = AudioBookDatabase.instance;
            // This uses double-checked locking on the companion. The cached instance ignores
            // accountId, so the first account's database is reused until instance is cleared. The
            // method returns null when appContext is null.
            if (db == null) {
                // The monitor is AudioBookDatabase.PROVIDER, so only one thread can run create at
                // a time.
                synchronized (AudioBookDatabase.PROVIDER) {
                    db = AudioBookDatabase.instance;
                    if (db == null) {
                        db = AudioBookDatabaseProvider.create(context, accountId);
                        AudioBookDatabase.instance = db;
                    }
                }
            }
        }
        return db;
    }
}
