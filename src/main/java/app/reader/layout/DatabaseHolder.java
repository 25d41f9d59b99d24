/*
 * Keeps one shared BookDatabase for the edition last asked for. It opens a new one when none
 * exists, when the current one is closed, or when a different non-null edition id is requested.
 * getDatabase tests needsReopen once without the lock and again while holding the class lock, so
 * two threads racing for the same change do not both open a database. Context and user id fall
 * back to the ReaderResource values when the static fields are unset. Any failure is logged and
 * null is returned.
 */
package app.reader.layout;

import android.content.Context;

import androidx.room.RoomDatabase;

import app.reader.data.BookRepository;
import app.util5.AppUtils;

import com.bellador.reader.repo.database.BookDatabase;

import java.util.Objects;

public final class DatabaseHolder {
    public static final DatabaseHolder INSTANCE = new DatabaseHolder();
    public static Context context;
    /**
     * Volatile so that the unlocked check in getDatabase sees a database that another thread
     * published under the lock.
     */
    public static volatile BookDatabase database;
    public static String editionId = "";
    public static String userId;

    public static boolean needsReopen(String requestedEditionId) {
        if (database == null) {
            return true;
        }
        if (database != null) {
            RoomDatabase bookDatabase = database;
            if (bookDatabase != null && !bookDatabase.isOpen()) {
                return true;
            }
        }
        // With an open database, a null id keeps whatever is open. For example, with editionId
        // "A", a request for "B" returns true and a request with null returns false.
        return requestedEditionId != null && !Objects.equals(editionId, requestedEditionId);
    }

    public static BookDatabase getDatabase(String requestedEditionId) {
        try {
            if (needsReopen(requestedEditionId)) {
                synchronized (DatabaseHolder.class) {
                    if (needsReopen(requestedEditionId)) {
                        // A null id only gets here when there is no open database; the exception
                        // is caught below and the method returns null.
                        if (requestedEditionId == null) {
                            throw new IllegalArgumentException("Edition ID cannot be null");
                        }
                        BookRepository bookRepository = BookDatabase.repository;
                        Context appContext = context;
                        if (appContext == null) {
                            appContext = ReaderResource.appContext;
                        }
                        String currentUserId = userId;
                        if (currentUserId == null) {
                            currentUserId = ReaderResource.userId;
                        }
                        database = BookRepository.openBookDatabase(appContext, currentUserId, requestedEditionId);
                        // Set only after the open succeeds, so if openBookDatabase throws,
                        // editionId keeps its previous value.
                        editionId = requestedEditionId;
                    }
                }
            }
            return database;
        } catch (Exception e) {
            AppUtils.logException(e);
            return null;
        }
    }
}
