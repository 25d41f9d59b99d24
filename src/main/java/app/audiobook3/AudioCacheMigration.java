/*
 * Walks the app's files directory for audio under numerically named user and book folders, and
 * rewrites each file that lacks a readable user header into an encrypted, tagged copy in place.
 * The work runs as a coroutine body: invoke builds a fresh instance through create and runs
 * invokeSuspend, which never suspends and returns Unit whether or not the scan succeeded. Each
 * candidate file is probed by reading its first 64 bytes and asking
 * AudioFileEncryptor.extractUserId. Files that yield an id are counted as skipped; the rest go
 * through encryptAndTag into a .tmp sibling that then replaces the original, and the attempted,
 * encrypted and skipped counts are logged at the end.
 */
package app.audiobook3;

import android.content.Context;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;

import encryption.AudioFileEncryptor;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import logging.AppLogger;
import logging.Logger2;
import app.util5.AppUtils;

/**
 * Coroutine block of arity 2 whose only captured state is the Context whose files directory is
 * scanned.
 */
public final class AudioCacheMigration extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context $context;

    /**
     * The arity 2 given to SuspendLambda matches the two-argument invoke; the continuation passed
     * in is the caller's, resumed when the block finishes.
     */
    public AudioCacheMigration(Context context, Continuation continuation) {
        super(2, continuation);
        this.$context = context;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each start gets its own instance carrying the same context; the receiver argument is not
        // used.
        return new AudioCacheMigration(this.$context, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body at once with Unit as the resume value; since the body has no suspension
        // point, the returned object is always Unit rather than COROUTINE_SUSPENDED.
        return ((AudioCacheMigration) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit result = Unit.INSTANCE;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the block was resumed with a failure, before any file is touched.
        kotlin.ResultKt.throwOnFailure(obj);
        // Any exception escaping the scan, including I/O errors while opening or encrypting a
        // file, ends the whole migration here, so later users and books are not visited and the
        // totals line is not logged.
        try {
            Context context = this.$context;
            File filesDir = context.getFilesDir();
            // Returning early leaves nothing to count, so the completion line is not logged
            // either.
            if (!filesDir.exists()) {
                AppLogger.logger.debug("AudioCacheMigration: filesDir doesn't exist");
                return result;
            }
            AppLogger.logger.debug("AudioCacheMigration: Starting migration from " + filesDir);
            int encryptedCount = 0;
            int totalFiles = 0;
            int skipped = 0;
            // listFiles returns null when the directory cannot be listed; the scan then logs zero
            // for every total.
            File[] userDirs = filesDir.listFiles();
            if (userDirs != null) {
                int length = userDirs.length;
                encryptedCount = 0;
                totalFiles = 0;
                skipped = 0;
                for (int i = 0; i < length; i++) {
                    File userDir = userDirs[i];
                    if (userDir.isDirectory()) {
                        String userId = userDir.getName();
                        // Only folders whose whole name parses as a Long count as user folders, so
                        // files/12 is scanned and files/cache is not; the name string itself, not
                        // the parsed number, is later passed as the user id.
                        if (kotlin.text.StringsKt.toLongOrNull(userId) != null) {
                            File audioBooksDir = new File(userDir, "audioBooks");
                            if (audioBooksDir.exists() && audioBooksDir.isDirectory()) {
                                Logger2 importUtil = AppLogger.logger;
                                importUtil.debug("AudioCacheMigration: Found audioBooks for user: " + userId);
                                File[] bookIdDirs = audioBooksDir.listFiles();
                                if (bookIdDirs != null) {
                                    // Counters are copied into locals for the book loop and
                                    // written back in every branch below, so totals keep
                                    // accumulating across books and users.
                                    int skippedSoFar = skipped;
                                    int totalSoFar = totalFiles;
                                    int encryptedSoFar = encryptedCount;
                                    for (File bookIdDir : bookIdDirs) {
                                        if (bookIdDir.isDirectory()) {
                                            String bookIdStr = bookIdDir.getName();
                                            // A book folder must also have a numeric name; for
                                            // files/12/audioBooks/7 the bookId is 7, and that
                                            // value together with userId "12" feeds encryptAndTag.
                                            Long bookId = kotlin.text.StringsKt.toLongOrNull(bookIdStr);
                                            if (bookId != null) {
                                                importUtil.debug("AudioCacheMigration: Checking book: " + bookId);
                                                File[] cacheFiles = bookIdDir.listFiles();
                                                if (cacheFiles != null) {
                                                    for (File cacheFile : cacheFiles) {
                                                        // Subfolders inside a book folder are ignored; only
                                                        // regular files are candidates.
                                                        if (cacheFile.isFile()) {
                                                            importUtil.debug("AudioCacheMigration: Found file: " + cacheFile.getName() + ", ext: " + kotlin.io.FilesKt.getExtension(cacheFile));
                                                            // a user id readable from the header marks the file as already encrypted
                                                            boolean needsEncryption = true;
                                                            // A failed open or read leaves needsEncryption true,
                                                            // so a file whose header cannot be read goes on to
                                                            // an encryption attempt.
                                                            try {
                                                                FileInputStream fis = new FileInputStream(cacheFile);
                                                                byte[] header = new byte[64];
                                                                fis.read(header);
                                                                fis.close();
                                                                needsEncryption = AudioFileEncryptor.extractUserId(header) == null;
                                                            } catch (Exception e) {
                                                            }
                                                            if (!needsEncryption) {
                                                                importUtil.debug("AudioCacheMigration: Skipping already encrypted: " + cacheFile.getName());
                                                                skippedSoFar++;
                                                            } else {
                                                                // totalFiles counts files that needed encryption,
                                                                // whether or not the attempt succeeds; already
                                                                // tagged files go to skipped instead.
                                                                totalSoFar++;
                                                                importUtil.debug("AudioCacheMigration: Encrypting unencrypted file: " + cacheFile.getName() + " with userId=" + userId + ", bookId=" + bookId);
                                                                // The encrypted output is written beside the
                                                                // original as name.tmp, so the original stays intact
                                                                // until encryption reports success.
                                                                File tempFile = new File(cacheFile.getParent(), cacheFile.getName() + ".tmp");
                                                                BufferedInputStream inputStream = new BufferedInputStream(new FileInputStream(cacheFile));
                                                                boolean success;
                                                                try {
                                                                    // The last argument is passed as null. The input
                                                                    // stream is closed in the finally whether
                                                                    // encryptAndTag returns or throws, and a throw then
                                                                    // reaches the outer catch and stops the migration.
                                                                    success = AudioFileEncryptor.encryptAndTag(inputStream, tempFile, bookId, userId, null);
                                                                } finally {
                                                                    inputStream.close();
                                                                }
                                                                if (success) {
                                                                    // The original is deleted before the rename. If the
                                                                    // delete fails, the original is kept and the temp
                                                                    // copy removed; if the delete succeeds but the
                                                                    // rename fails, the original is gone and the
                                                                    // encrypted data survives only in the .tmp file,
                                                                    // which stays on disk.
                                                                    if (cacheFile.delete() && tempFile.renameTo(cacheFile)) {
                                                                        encryptedSoFar++;
                                                                        importUtil.debug("AudioCacheMigration: Successfully encrypted: " + cacheFile.getName());
                                                                    } else {
                                                                        if (cacheFile.exists()) {
                                                                            tempFile.delete();
                                                                        }
                                                                        importUtil.error("AudioCacheMigration: Failed to replace: " + cacheFile.getName());
                                                                    }
                                                                } else {
                                                                    // A false result discards the partial output and
                                                                    // leaves the original file unencrypted.
                                                                    tempFile.delete();
                                                                    importUtil.error("AudioCacheMigration: Encryption failed for: " + cacheFile.getName());
                                                                }
                                                            }
                                                        }
                                                    }
                                                    skipped = skippedSoFar;
                                                    totalFiles = totalSoFar;
                                                    encryptedCount = encryptedSoFar;
                                                } else {
                                                    skipped = skippedSoFar;
                                                    totalFiles = totalSoFar;
                                                    encryptedCount = encryptedSoFar;
                                                }
                                            } else {
                                                skipped = skippedSoFar;
                                                totalFiles = totalSoFar;
                                                encryptedCount = encryptedSoFar;
                                            }
                                        } else {
                                            skipped = skippedSoFar;
                                            totalFiles = totalSoFar;
                                            encryptedCount = encryptedSoFar;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Example: three files found, one already tagged, and two encrypted with one replace
            // failure logs Total: 2, Encrypted: 1, Skipped: 1.
            AppLogger.logger.debug("AudioCacheMigration: Complete - Total: " + totalFiles + ", Encrypted: " + encryptedCount + ", Skipped: " + skipped);
        } catch (Exception e) {
            // Errors are logged and also reported through AppUtils.logException; they are not
            // rethrown, so the coroutine completes normally with Unit.
            AppLogger.logger.exception("AudioCacheMigration: Failed", e);
            AppUtils.logException(e);
        }
        return result;
    }
}
