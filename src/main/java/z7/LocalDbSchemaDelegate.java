/*
 * Tells Room how to build, check and tear down the local database for BelladorDB_Impl at schema
 * version 19. createAllTables issues the CREATE statements for four entity tables plus Room's
 * master table with its identity hash, and dropAllTables removes the four tables and then fires
 * destructive-migration callbacks. onCreate, onOpen and onPreMigrate hook into the open lifecycle,
 * and onOpen hands the connection to the owning database. onValidateSchema rebuilds the expected
 * layout of each table and compares it with what TableInfo.read finds in the file, so the DDL and
 * the expected column maps must always be changed together.
 */
package z7;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import com.bellador.app.repo.local_db.room.BelladorDB_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import uu.CallerInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * <p>
 * Responsibility:
 • Schema Validation: onValidateSchema
 • Database Initialization & Migration Handling: onCreate, onOpen, onPreMigrate, onPostMigrate
 • Table Creation & Deletion: createAllTables, dropAllTables
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LocalDbSchemaDelegate extends RoomOpenHelper.Delegate {
  // Takes the generated database object that this delegate reads callbacks from and stores the
  // opened connection on; the final field keeps it for the delegate's whole life.
  public LocalDbSchemaDelegate(@NonNull final BelladorDB_Impl database) {
    // Reports schema version 19 to Room, which compares it with the version stored in the database
    // file to decide whether migration is needed.
    super(19);
    this.database = database;
  }

  // dropAllTables, onCreate and onOpen pass this to static helpers on BelladorDB_Impl to reach its
  // callback lists or to register the connection.
  public final BelladorDB_Impl database;

  // IF NOT EXISTS turns each CREATE into a no-op for a table already present, so running this
  // again on an existing file does not fail.
  @Override
  public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
    // local_book is keyed by book_id; the DEFAULT clauses ('' for categories, authors and
    // publisher, 0 for publishing_year and page_count) are repeated as expected defaults in
    // onValidateSchema, and both places change together.
    db.execSQL("CREATE TABLE IF NOT EXISTS `local_book` (`book_id` INTEGER NOT NULL, `edition_id` TEXT NOT NULL, `book_title` TEXT NOT NULL, `categories` TEXT NOT NULL DEFAULT '', `authors` TEXT NOT NULL DEFAULT '', `publisher` TEXT NOT NULL DEFAULT '', `download_percent` REAL NOT NULL, `read_percent` INTEGER NOT NULL, `decryption_key` TEXT, `is_free` INTEGER NOT NULL, `cover_url` TEXT NOT NULL, `is_user_download` INTEGER NOT NULL, `startingBookIndex` INTEGER, `hasSyncedBookHighlightsAndBookmarks` INTEGER NOT NULL, `hasSyncedBooksIndex` INTEGER NOT NULL, `last_synced` INTEGER, `downloadTimeMillis` INTEGER, `downloadRetryTimes` INTEGER NOT NULL, `isPublished` INTEGER NOT NULL, `isPublisherNameHidden` INTEGER NOT NULL, `isRatable` INTEGER NOT NULL, `publishing_year` INTEGER NOT NULL DEFAULT 0, `page_count` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`book_id`))");
    db.execSQL("CREATE TABLE IF NOT EXISTS `voting_book` (`book_id` INTEGER NOT NULL, PRIMARY KEY(`book_id`))");
    // AUTOINCREMENT makes SQLite hand out ever-increasing ids that are not reused after deletes;
    // queries is the only nullable column in this table.
    db.execSQL("CREATE TABLE IF NOT EXISTS `offline_request` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `request_type` INTEGER NOT NULL, `url` TEXT NOT NULL, `body` TEXT NOT NULL, `queries` TEXT, `failed_attempts` INTEGER NOT NULL, `uid` TEXT NOT NULL)");
    db.execSQL("CREATE TABLE IF NOT EXISTS `reading_session` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `body` TEXT NOT NULL)");
    db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
    // INSERT OR REPLACE keeps a single row in room_master_table, so the identity hash checked on
    // later opens is always the one written here.
    db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '811a94e54aaeb0d55b8ac71b2ce246ab')");
  }

  // Drops only the four entity tables and leaves room_master_table in place.
  @Override
  public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
    db.execSQL("DROP TABLE IF EXISTS `local_book`");
    db.execSQL("DROP TABLE IF EXISTS `voting_book`");
    db.execSQL("DROP TABLE IF EXISTS `offline_request`");
    db.execSQL("DROP TABLE IF EXISTS `reading_session`");
    // Destructive-migration callbacks run after the drops, on the same connection; a null list
    // means none are registered and the loop is skipped.
    final List<? extends RoomDatabase.Callback> _callbacks = BelladorDB_Impl.getCallbacksForDrop(database);
    if (_callbacks != null) {
       for (RoomDatabase.Callback _callback : _callbacks) {
          _callback.onDestructiveMigration(db);
       }
    }
  }

  // Forwards to each registered create callback in list order and does no schema work of its own.
  @Override
  public void onCreate(@NonNull final SupportSQLiteDatabase db) {
    final List<? extends RoomDatabase.Callback> _callbacks = BelladorDB_Impl.getCallbacksForCreate(database);
    if (_callbacks != null) {
       for (RoomDatabase.Callback _callback : _callbacks) {
          _callback.onCreate(db);
       }
    }
  }

  // The connection is stored on the owning database and its invalidation tracker is set up before
  // any open callback runs, so callbacks see a database already bound to this connection.
  @Override
  public void onOpen(@NonNull final SupportSQLiteDatabase db) {
    BelladorDB_Impl.setDatabase(database, db);
    BelladorDB_Impl.initInvalidationTracker(database, db);
    final List<? extends RoomDatabase.Callback> _callbacks = BelladorDB_Impl.getCallbacksForOpen(database);
    if (_callbacks != null) {
       for (RoomDatabase.Callback _callback : _callbacks) {
          _callback.onOpen(db);
       }
    }
  }

  // Removes Room's FTS sync triggers through DBUtil before any migration step runs.
  @Override
  public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
    DBUtil.dropFtsSyncTriggers(db);
  }

  // No post-migration work is done; schema checks happen separately in onValidateSchema.
  @Override
  public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
  }

  // Checks local_book, voting_book, offline_request and reading_session in that order and returns
  // at the first mismatch, so a report names one table even when several differ. Example: adding a
  // column to createAllTables without adding it here makes local_book fail with a message showing
  // the Expected and Found layouts.
  @Override
  public RoomOpenHelper.ValidationResult onValidateSchema(
      @NonNull final SupportSQLiteDatabase db) {
    // Capacity 23 equals local_book's column count. Column arguments are name, declared type,
    // not-null flag, primary-key position (1 for the first key column, 0 for none) and default
    // value text.
    final HashMap<String, TableInfo.Column> _columnsLocalBook = new HashMap<>(23);
    _columnsLocalBook.put("book_id", new TableInfo.Column("book_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsLocalBook.put("edition_id", new TableInfo.Column("edition_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsLocalBook.put("book_title", new TableInfo.Column("book_title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // The default is the literal SQL text of DEFAULT '' and so keeps its quotes.
    _columnsLocalBook.put("categories", new TableInfo.Column("categories", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
    _columnsLocalBook.put("authors", new TableInfo.Column("authors", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
    _columnsLocalBook.put("publisher", new TableInfo.Column("publisher", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
    _columnsLocalBook.put("download_percent", new TableInfo.Column("download_percent", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsLocalBook.put("read_percent", new TableInfo.Column("read_percent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // The not-null flag is false here and for startingBookIndex, last_synced and
    // downloadTimeMillis, the columns declared without NOT NULL.
    _columnsLocalBook.put("decryption_key", new TableInfo.Column("decryption_key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsLocalBook.put("is_free", new TableInfo.Column("is_free", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsLocalBook.put("cover_url", new TableInfo.Column("cover_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsLocalBook.put("is_user_download", new TableInfo.Column("is_user_download", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsLocalBook.put("startingBookIndex", new TableInfo.Column("startingBookIndex", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsLocalBook.put("hasSyncedBookHighlightsAndBookmarks", new TableInfo.Column("hasSyncedBookHighlightsAndBookmarks", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsLocalBook.put("hasSyncedBooksIndex", new TableInfo.Column("hasSyncedBooksIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsLocalBook.put("last_synced", new TableInfo.Column("last_synced", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsLocalBook.put("downloadTimeMillis", new TableInfo.Column("downloadTimeMillis", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsLocalBook.put("downloadRetryTimes", new TableInfo.Column("downloadRetryTimes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsLocalBook.put("isPublished", new TableInfo.Column("isPublished", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsLocalBook.put("isPublisherNameHidden", new TableInfo.Column("isPublisherNameHidden", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsLocalBook.put("isRatable", new TableInfo.Column("isRatable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsLocalBook.put("publishing_year", new TableInfo.Column("publishing_year", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
    // page_count, the last column, goes to CallerInfo.putAndNewSet together with the column map,
    // and the set it returns serves as the foreign-key set; local_book declares no foreign keys.
    final HashSet<TableInfo.ForeignKey> _foreignKeysLocalBook = CallerInfo.putAndNewSet(_columnsLocalBook, "page_count", new TableInfo.Column("page_count", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY), 0);
    // No indices are declared, so the expected index set is empty and is compared against whatever
    // indices the live table has.
    final HashSet<TableInfo.Index> _indicesLocalBook = new HashSet<>(0);
    final TableInfo _infoLocalBook = new TableInfo("local_book", _columnsLocalBook, _foreignKeysLocalBook, _indicesLocalBook);
    // TableInfo.read reports the columns, foreign keys and indices the live database holds for
    // local_book, and equals compares them with the expected layout.
    final TableInfo _existingLocalBook = TableInfo.read(db, "local_book");
    if (!_infoLocalBook.equals(_existingLocalBook)) {
      // The message names the entity class and is built by CallerInfo.concat from a label, the
      // expected layout, a separator and the found layout.
      return new RoomOpenHelper.ValidationResult(false, CallerInfo.concat("local_book(com.bellador.app.repo.local_db.room.model.LocalBook).\n Expected:\n", _infoLocalBook,
              "\n Found:\n", _existingLocalBook));
    }
    // voting_book has a single column, its primary key book_id, which is the column handed to
    // putAndNewSet.
    final HashMap<String, TableInfo.Column> _columnsVotingBook = new HashMap<>(1);
    final HashSet<TableInfo.ForeignKey> _foreignKeysVotingBook = CallerInfo.putAndNewSet(_columnsVotingBook, "book_id", new TableInfo.Column("book_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY), 0);
    final HashSet<TableInfo.Index> _indicesVotingBook = new HashSet<>(0);
    final TableInfo _infoVotingBook = new TableInfo("voting_book", _columnsVotingBook, _foreignKeysVotingBook, _indicesVotingBook);
    final TableInfo _existingVotingBook = TableInfo.read(db, "voting_book");
    if (!_infoVotingBook.equals(_existingVotingBook)) {
      return new RoomOpenHelper.ValidationResult(false, CallerInfo.concat("voting_book(com.bellador.app.repo.local_db.room.model.VotingBook).\n Expected:\n", _infoVotingBook,
              "\n Found:\n", _existingVotingBook));
    }
    // Capacity 7 matches offline_request's columns; uid is the one handed to putAndNewSet.
    final HashMap<String, TableInfo.Column> _columnsOfflineRequest = new HashMap<>(7);
    // Primary-key position 1 and not-null true mirror INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL.
    _columnsOfflineRequest.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsOfflineRequest.put("request_type", new TableInfo.Column("request_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsOfflineRequest.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsOfflineRequest.put("body", new TableInfo.Column("body", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsOfflineRequest.put("queries", new TableInfo.Column("queries", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsOfflineRequest.put("failed_attempts", new TableInfo.Column("failed_attempts", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysOfflineRequest = CallerInfo.putAndNewSet(_columnsOfflineRequest, "uid", new TableInfo.Column("uid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY), 0);
    final HashSet<TableInfo.Index> _indicesOfflineRequest = new HashSet<>(0);
    final TableInfo _infoOfflineRequest = new TableInfo("offline_request", _columnsOfflineRequest, _foreignKeysOfflineRequest, _indicesOfflineRequest);
    final TableInfo _existingOfflineRequest = TableInfo.read(db, "offline_request");
    if (!_infoOfflineRequest.equals(_existingOfflineRequest)) {
      return new RoomOpenHelper.ValidationResult(false, CallerInfo.concat("offline_request(com.bellador.app.view_model.managment.offline_dispatcher.OfflineRequest).\n Expected:\n",
              _infoOfflineRequest, "\n Found:\n", _existingOfflineRequest));
    }
    // reading_session's id is listed here and its body column goes through putAndNewSet, like the
    // final column of each table above.
    final HashMap<String, TableInfo.Column> _columnsReadingSession = new HashMap<>(2);
    _columnsReadingSession.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysReadingSession = CallerInfo.putAndNewSet(_columnsReadingSession, "body", new TableInfo.Column("body", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY), 0);
    final HashSet<TableInfo.Index> _indicesReadingSession = new HashSet<>(0);
    final TableInfo _infoReadingSession = new TableInfo("reading_session", _columnsReadingSession, _foreignKeysReadingSession, _indicesReadingSession);
    final TableInfo _existingReadingSession = TableInfo.read(db, "reading_session");
    if (!_infoReadingSession.equals(_existingReadingSession)) {
      return new RoomOpenHelper.ValidationResult(false, CallerInfo.concat("reading_session(com.bellador.app.repo.local_db.room.model.ReadingSessionDatabaseModel).\n Expected:\n",
              _infoReadingSession, "\n Found:\n", _existingReadingSession));
    }
    // Reached only when all four tables match; a valid result carries no message.
    return new RoomOpenHelper.ValidationResult(true, null);
  }
}
