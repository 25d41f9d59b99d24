/*
 * Stores reading-session requests as JSON text through the local database's reading-session DAO
 * and deletes them by id. saveReadingSession serializes with the shared Gson instance and inserts
 * a row, either letting the database assign the id or carrying the caller's id, while
 * deleteReadingSession runs the DAO's shared delete statement inside a transaction. Both reach the
 * database through static LocalBookStore methods and keep no state apart from gson.
 */
package z7;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import a8.ReadingSessionTableDao;

import com.bellador.app.model.api.request.reading_session.ReadingSessionRequest;
import com.bellador.app.repo.local_db.room.BelladorDB;
import com.bellador.app.repo.local_db.room.model.ReadingSessionDatabaseModel;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import j3.BindingUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import uu.CallerInfo;

import xy.AppLogger;
import xy.Logger2;

import androidx.sqlite.db.SupportSQLiteStatement;

// Pure data-layer store for reading session persistence.
public abstract class ReadingSessionStore {

  // Persistence
  public static long saveReadingSession(@Nullable Long sessionId, @NotNull ReadingSessionRequest readingSession) {
    // Holds the id to return: the insert's result for a new session, or the given id unchanged for
    // an existing one.
    final long currentSessionId;
    // A null id means no row exists yet, so the generated id of the inserted row becomes the
    // session id for later calls.
    if (sessionId == null) {
      ReadingSessionDatabaseModel readingSessionDatabaseModel = new ReadingSessionDatabaseModel();
      readingSessionDatabaseModel.payload = gson.toJson(readingSession);
      currentSessionId = LocalBookStore.getDatabase(false).getReadingSessionDao().insertSession(readingSessionDatabaseModel);

      AppLogger.logger.logMessage("ReadingSessionBuilder creating new session");
    } else {
      currentSessionId = sessionId;
      ReadingSessionDatabaseModel readingSessionDatabaseModel = new ReadingSessionDatabaseModel();
      readingSessionDatabaseModel.payload = gson.toJson(readingSession);
      // The existing id goes into the model's timestamp field and the same insertSession call is
      // used; its return value is ignored in this branch.
      readingSessionDatabaseModel.timestamp = sessionId;
      LocalBookStore.getDatabase(false).getReadingSessionDao().insertSession(readingSessionDatabaseModel);

      Logger2 logger = AppLogger.logger;
      String message = BindingUtils.concat("updating current session ", currentSessionId);
      logger.logFormatted("ReaderX - " + CallerInfo.callerAt(3) + " with message : " + message);
    }

    return currentSessionId;
  }

  /**
   * Deletes the row for sessionId with a statement acquired from the DAO and run inside a
   * transaction.
   */
  public static void deleteReadingSession(long sessionId) {
    ReadingSessionTableDao dao = LocalBookStore.databaseOf(BelladorDB.localBookStore).getReadingSessionDao();
    ((RoomDatabase) dao.primaryMap).assertNotSuspendingTransaction();
    // The shared statement is handed back by release in the outer finally, even when the
    // transaction throws.
    SupportSQLiteStatement statement = ((SharedSQLiteStatement) dao.fallback).acquire();
    // Index 1 binds sessionId to the statement's first placeholder.
    statement.bindLong(1, sessionId);
    try {
      ((RoomDatabase) dao.primaryMap).beginTransaction();
      try {
        // If this throws, setTransactionSuccessful is skipped and endTransaction rolls the delete
        // back; the affected-row count is discarded, so an id with no row goes unreported.
        statement.executeUpdateDelete();
        ((RoomDatabase) dao.primaryMap).setTransactionSuccessful();
      } finally {
        ((RoomDatabase) dao.primaryMap).endTransaction();
      }
    } finally {
      ((SharedSQLiteStatement) dao.fallback).release(statement);
    }
  }


  // (Fields) ========================================================================================
  public static final Gson gson;

  static {
    // Built once when the class loads, before either method can use gson.
    GsonBuilder builder = new GsonBuilder();
    // serializeNulls writes null request fields as JSON null instead of leaving them out of the
    // stored text.
    builder.serializeNulls();
    gson = builder.create();
  }

}
