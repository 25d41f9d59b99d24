/*
 * Defines the SQLite layout of the audiobook store and supplies it to Room's open helper, which
 * calls these methods at fixed points in the database's life. createAllTables builds seven data
 * tables with their indices and writes a schema identity row. dropAllTables removes the data
 * tables and then notifies destructive-migration callbacks. onValidateSchema rebuilds the same
 * layout as TableInfo objects and compares it with what is actually on disk. onOpen attaches the
 * connection, turns on foreign-key enforcement and then runs the open callbacks, with the database
 * field as the only state shared across these steps. The DDL strings and the expectations in
 * onValidateSchema describe one schema and must be changed together, or validation fails on the
 * next open.
 */
package app.audiobook;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.bellador.app.ui.fragments.audio_book.data.local.AudioBookDatabase_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

@SuppressWarnings("unchecked")
public final class AudioBookSchemaHelper extends RoomOpenHelper.Delegate {
  /**
   * Set once in the constructor and passed to the static accessors of the database class, which
   * supply each callback list and receive the open connection in onOpen.
   */
  public final AudioBookDatabase_Impl database;

  public AudioBookSchemaHelper(@NonNull final AudioBookDatabase_Impl audioBookDatabase) {
    // Schema version 3 is handed to the delegate; RoomOpenHelper compares it with the version
    // stored in the database file to decide whether the file needs creating or migrating.
    super(3);
    this.database = audioBookDatabase;
  }

  /**
   * Every statement uses IF NOT EXISTS, so a table or index that already exists is left as it is
   * rather than raising an error. Parent tables are created before their children: audio_books
   * before audio_book_progress and chapters, and listening_session before audio_record and
   * slider_jump.
   */
  @Override
  public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
    // bookId alone is the primary key. The name and id pairs for author, main author, publisher,
    // category, parent category and narrator are all nullable, while type, isSample, bookVersion
    // and downloadTimeMillis are required.
    db.execSQL("CREATE TABLE IF NOT EXISTS `audio_books` (`bookId` INTEGER NOT NULL, `editionId` INTEGER NOT NULL, `title` TEXT, `authorName` TEXT, `authorId` INTEGER, `mainAuthorName` TEXT, `mainAuthorId` INTEGER, `publisherName` TEXT, `publisherId` INTEGER, `categoryName` TEXT, `categoryId` INTEGER, `parentCategoryName` TEXT, `parentCategoryId` INTEGER, `narratorName` TEXT, `narratorId` INTEGER, `cover` TEXT, `type` TEXT NOT NULL, `isSample` INTEGER NOT NULL, `bookVersion` INTEGER NOT NULL, `downloadTimeMillis` INTEGER NOT NULL, PRIMARY KEY(`bookId`))");
    // Progress holds at most one row per book, because bookId is both its primary key and its
    // foreign key. Unlike chapters, its foreign key uses NO ACTION on delete. Once onOpen enables
    // foreign keys, SQLite rejects deleting a book that still has a progress row until that row is
    // removed first.
    db.execSQL("CREATE TABLE IF NOT EXISTS `audio_book_progress` (`bookId` INTEGER NOT NULL, `currentChapterId` INTEGER NOT NULL, `lastListenedSecondsInChapter` INTEGER NOT NULL, `lastListenedSecondsInBook` INTEGER NOT NULL, `completionRate` REAL NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`bookId`), FOREIGN KEY(`bookId`) REFERENCES `audio_books`(`bookId`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
    db.execSQL("CREATE INDEX IF NOT EXISTS `index_audio_book_progress_bookId` ON `audio_book_progress` (`bookId`)");
    // The key is the pair (bookId, chapterId), so the same chapterId may repeat across books but
    // only once within a book. Deleting a book cascades to all of its chapters.
    db.execSQL("CREATE TABLE IF NOT EXISTS `chapters` (`chapterId` INTEGER NOT NULL, `chapterNumber` INTEGER NOT NULL, `bookId` INTEGER NOT NULL, `name` TEXT, `lengthInSeconds` REAL NOT NULL, `url` TEXT, `savedFileName` TEXT, `extension` TEXT NOT NULL, `isLocked` INTEGER NOT NULL, PRIMARY KEY(`bookId`, `chapterId`), FOREIGN KEY(`bookId`) REFERENCES `audio_books`(`bookId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
    db.execSQL("CREATE INDEX IF NOT EXISTS `index_chapters_bookId` ON `chapters` (`bookId`)");
    // Stores one playback speed per book and declares no foreign key. Rows may therefore exist for
    // books absent from audio_books, and they remain after a book is deleted.
    db.execSQL("CREATE TABLE IF NOT EXISTS `audio_book_preferences` (`bookId` INTEGER NOT NULL, `playbackSpeed` REAL NOT NULL, PRIMARY KEY(`bookId`))");
    // id is a plain INTEGER primary key without AUTOINCREMENT, unlike audio_record and
    // slider_jump. sessionDurationInSeconds is the only nullable column in this table.
    db.execSQL("CREATE TABLE IF NOT EXISTS `listening_session` (`id` INTEGER NOT NULL, `bookId` INTEGER NOT NULL, `isSample` INTEGER NOT NULL, `totalBookChaptersCount` INTEGER NOT NULL, `audioBookDurationInSeconds` REAL NOT NULL, `sessionDurationInSeconds` REAL, `clientTimeInMillis` INTEGER NOT NULL, PRIMARY KEY(`id`))");
    // AUTOINCREMENT makes SQLite track ids in sqlite_sequence, so ids of deleted rows are not
    // handed out again. The end position, time spent and end time are nullable, while the start
    // values are required. Deleting a session cascades to its records.
    db.execSQL("CREATE TABLE IF NOT EXISTS `audio_record` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sessionId` INTEGER NOT NULL, `playbackSpeed` REAL NOT NULL, `chapterPlaybackStartPosition` REAL NOT NULL, `chapterPlaybackEndPosition` REAL, `chapterDuration` REAL NOT NULL, `chapterNumber` INTEGER NOT NULL, `timeSpentInChapter` REAL, `clientStartListeningTimeInMillis` INTEGER NOT NULL, `clientEndListeningTimeInMillis` INTEGER, `chapterId` INTEGER NOT NULL, FOREIGN KEY(`sessionId`) REFERENCES `listening_session`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
    db.execSQL("CREATE INDEX IF NOT EXISTS `index_audio_record_sessionId` ON `audio_record` (`sessionId`)");
    // Tied to listening_session in the same way as audio_record, with a cascading delete and
    // AUTOINCREMENT ids. Its type column is INTEGER, whereas the type column of audio_books is
    // TEXT.
    db.execSQL("CREATE TABLE IF NOT EXISTS `slider_jump` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sessionId` INTEGER NOT NULL, `playbackPosition` REAL NOT NULL, `destinationPosition` REAL NOT NULL, `playbackChapterId` INTEGER NOT NULL, `playbackChapterNumber` INTEGER NOT NULL, `destinationChapterId` INTEGER NOT NULL, `destinationChapterNumber` INTEGER NOT NULL, `type` INTEGER NOT NULL, FOREIGN KEY(`sessionId`) REFERENCES `listening_session`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
    db.execSQL("CREATE INDEX IF NOT EXISTS `index_slider_jump_sessionId` ON `slider_jump` (`sessionId`)");
    // The master table keeps a single row at a fixed id. INSERT OR REPLACE overwrites that row
    // instead of adding a second one, and Room compares the stored identity hash with its own when
    // opening to detect a mismatched schema.
    db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
    db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2417dad68a530c3a491977c61cb31124')");
  }

  /**
   * Drops only the seven data tables and leaves room_master_table in place. The
   * destructive-migration callbacks are notified only after every drop has run.
   */
  @Override
  public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
    db.execSQL("DROP TABLE IF EXISTS `audio_books`");
    db.execSQL("DROP TABLE IF EXISTS `audio_book_progress`");
    db.execSQL("DROP TABLE IF EXISTS `chapters`");
    db.execSQL("DROP TABLE IF EXISTS `audio_book_preferences`");
    db.execSQL("DROP TABLE IF EXISTS `listening_session`");
    db.execSQL("DROP TABLE IF EXISTS `audio_record`");
    db.execSQL("DROP TABLE IF EXISTS `slider_jump`");
    // The returned list may be null, and the check treats null as having no callbacks rather than
    // failing.
    final List<? extends RoomDatabase.Callback> _callbacks = AudioBookDatabase_Impl.getCallbacksOnDrop(database);
    if (_callbacks != null) {
      for (RoomDatabase.Callback _callback : _callbacks) {
        _callback.onDestructiveMigration(db);
      }
    }
  }

  /**
   * Only notifies the create callbacks. The tables themselves come from createAllTables, which
   * RoomOpenHelper runs on a new database before this method.
   */
  @Override
  public void onCreate(@NonNull final SupportSQLiteDatabase db) {
    final List<? extends RoomDatabase.Callback> _callbacks = AudioBookDatabase_Impl.getCallbacksOnCreate(database);
    if (_callbacks != null) {
      for (RoomDatabase.Callback _callback : _callbacks) {
        _callback.onCreate(db);
      }
    }
  }

  @Override
  public void onOpen(@NonNull final SupportSQLiteDatabase db) {
    // Attaches the connection first, so it is in place before the tracker setup and the callbacks
    // below run.
    AudioBookDatabase_Impl.setDatabase(database, db);
    db.execSQL("PRAGMA foreign_keys = ON");
    AudioBookDatabase_Impl.initInvalidationTracker(database, db);
    // The open callbacks run last, so they see a connection that is already attached and has
    // foreign keys enforced.
    final List<? extends RoomDatabase.Callback> _callbacks = AudioBookDatabase_Impl.getCallbacksOnOpen(database);
    if (_callbacks != null) {
      for (RoomDatabase.Callback _callback : _callbacks) {
        _callback.onOpen(db);
      }
    }
  }

  @Override
  public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
    // Before any migration step runs, removes FTS sync triggers from the database. None of the
    // tables declared in createAllTables is an FTS table.
    DBUtil.dropFtsSyncTriggers(db);
  }

  @Override
  public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
  }

  /**
   * Checks the seven tables in the same order as createAllTables. For each one it builds the
   * expected TableInfo, reads the actual one from the database and compares the two with equals.
   * It returns at the first table that differs, so a later mismatch is only reported after the
   * earlier ones are resolved. Only when all seven match does it return a valid result with no
   * message.
   */
  @Override
  @NonNull
  public RoomOpenHelper.ValidationResult onValidateSchema(
      @NonNull final SupportSQLiteDatabase db) {
    // The map's capacity equals the column count, 20 here. Each Column gives the name, declared
    // type, NOT NULL flag, position in the primary key (0 when the column is not part of it) and
    // default value. A null default matches the absence of DEFAULT clauses in the DDL.
    final HashMap<String, TableInfo.Column> _columnsAudioBooks = new HashMap<String, TableInfo.Column>(20);
    // bookId sits at position 1 of a one-column primary key, matching PRIMARY KEY(`bookId`).
    _columnsAudioBooks.put("bookId", new TableInfo.Column("bookId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAudioBooks.put("editionId", new TableInfo.Column("editionId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAudioBooks.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAudioBooks.put("authorName", new TableInfo.Column("authorName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAudioBooks.put("authorId", new TableInfo.Column("authorId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAudioBooks.put("mainAuthorName", new TableInfo.Column("mainAuthorName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAudioBooks.put("mainAuthorId", new TableInfo.Column("mainAuthorId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAudioBooks.put("publisherName", new TableInfo.Column("publisherName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAudioBooks.put("publisherId", new TableInfo.Column("publisherId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAudioBooks.put("categoryName", new TableInfo.Column("categoryName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAudioBooks.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAudioBooks.put("parentCategoryName", new TableInfo.Column("parentCategoryName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAudioBooks.put("parentCategoryId", new TableInfo.Column("parentCategoryId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAudioBooks.put("narratorName", new TableInfo.Column("narratorName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAudioBooks.put("narratorId", new TableInfo.Column("narratorId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAudioBooks.put("cover", new TableInfo.Column("cover", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAudioBooks.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAudioBooks.put("isSample", new TableInfo.Column("isSample", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAudioBooks.put("bookVersion", new TableInfo.Column("bookVersion", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAudioBooks.put("downloadTimeMillis", new TableInfo.Column("downloadTimeMillis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // audio_books declares no foreign keys or indices in createAllTables, so both expected sets
    // are empty.
    final HashSet<TableInfo.ForeignKey> _foreignKeysAudioBooks = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesAudioBooks = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoAudioBooks = new TableInfo("audio_books", _columnsAudioBooks, _foreignKeysAudioBooks, _indicesAudioBooks);
    // Reads the table's current columns, foreign keys and indices from the open connection, giving
    // an object of the same kind as the expected one so that equals can compare them.
    final TableInfo _existingAudioBooks = TableInfo.read(db, "audio_books");
    if (!_infoAudioBooks.equals(_existingAudioBooks)) {
      // The message names the table and the entity class it maps to, then prints the expected and
      // found descriptions so the differing part can be spotted.
      return new RoomOpenHelper.ValidationResult(false, "audio_books(com.bellador.app.ui.fragments.audio_book.data.local.entitiy.AudioBookEntity).\n"
              + " Expected:\n" + _infoAudioBooks + "\n"
              + " Found:\n" + _existingAudioBooks);
    }
    // Six columns, with bookId as the sole primary key and every column NOT NULL, matching the
    // DDL.
    final HashMap<String, TableInfo.Column> _columnsAudioBookProgress = new HashMap<String, TableInfo.Column>(6);
    _columnsAudioBookProgress.put("bookId", new TableInfo.Column("bookId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAudioBookProgress.put("currentChapterId", new TableInfo.Column("currentChapterId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAudioBookProgress.put("lastListenedSecondsInChapter", new TableInfo.Column("lastListenedSecondsInChapter", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAudioBookProgress.put("lastListenedSecondsInBook", new TableInfo.Column("lastListenedSecondsInBook", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAudioBookProgress.put("completionRate", new TableInfo.Column("completionRate", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAudioBookProgress.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysAudioBookProgress = new HashSet<TableInfo.ForeignKey>(1);
    // ForeignKey arguments are the referenced table, the on-delete action, the on-update action,
    // the local columns and the referenced columns. Both actions are NO ACTION here, as declared
    // for this table.
    _foreignKeysAudioBookProgress.add(new TableInfo.ForeignKey("audio_books", "NO ACTION", "NO ACTION", Arrays.asList("bookId"), Arrays.asList("bookId")));
    final HashSet<TableInfo.Index> _indicesAudioBookProgress = new HashSet<TableInfo.Index>(1);
    // A non-unique ascending index on bookId. Its name must equal the one created in
    // createAllTables, or the comparison fails.
    _indicesAudioBookProgress.add(new TableInfo.Index("index_audio_book_progress_bookId", false, Arrays.asList("bookId"), Arrays.asList("ASC")));
    final TableInfo _infoAudioBookProgress = new TableInfo("audio_book_progress", _columnsAudioBookProgress, _foreignKeysAudioBookProgress, _indicesAudioBookProgress);
    final TableInfo _existingAudioBookProgress = TableInfo.read(db, "audio_book_progress");
    if (!_infoAudioBookProgress.equals(_existingAudioBookProgress)) {
      return new RoomOpenHelper.ValidationResult(false, "audio_book_progress(com.bellador.app.ui.fragments.audio_book.data.local.entitiy.AudioBookProgressEntity).\n"
              + " Expected:\n" + _infoAudioBookProgress + "\n"
              + " Found:\n" + _existingAudioBookProgress);
    }
    final HashMap<String, TableInfo.Column> _columnsChapters = new HashMap<String, TableInfo.Column>(9);
    // Primary-key positions follow PRIMARY KEY(`bookId`, `chapterId`): bookId is 1 and chapterId
    // is 2, even though chapterId is put first. Swapping the two numbers would describe a
    // different key and fail validation.
    _columnsChapters.put("chapterId", new TableInfo.Column("chapterId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsChapters.put("chapterNumber", new TableInfo.Column("chapterNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsChapters.put("bookId", new TableInfo.Column("bookId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsChapters.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsChapters.put("lengthInSeconds", new TableInfo.Column("lengthInSeconds", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsChapters.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsChapters.put("savedFileName", new TableInfo.Column("savedFileName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsChapters.put("extension", new TableInfo.Column("extension", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsChapters.put("isLocked", new TableInfo.Column("isLocked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysChapters = new HashSet<TableInfo.ForeignKey>(1);
    // The on-delete action CASCADE is the second argument and the on-update NO ACTION the third,
    // matching ON UPDATE NO ACTION ON DELETE CASCADE in the DDL despite the reversed wording
    // there.
    _foreignKeysChapters.add(new TableInfo.ForeignKey("audio_books", "CASCADE", "NO ACTION", Arrays.asList("bookId"), Arrays.asList("bookId")));
    final HashSet<TableInfo.Index> _indicesChapters = new HashSet<TableInfo.Index>(1);
    _indicesChapters.add(new TableInfo.Index("index_chapters_bookId", false, Arrays.asList("bookId"), Arrays.asList("ASC")));
    final TableInfo _infoChapters = new TableInfo("chapters", _columnsChapters, _foreignKeysChapters, _indicesChapters);
    final TableInfo _existingChapters = TableInfo.read(db, "chapters");
    if (!_infoChapters.equals(_existingChapters)) {
      return new RoomOpenHelper.ValidationResult(false, "chapters(com.bellador.app.ui.fragments.audio_book.data.local.entitiy.ChapterEntity).\n"
              + " Expected:\n" + _infoChapters + "\n"
              + " Found:\n" + _existingChapters);
    }
    // Two required columns keyed by bookId, with no foreign keys and no indices expected.
    final HashMap<String, TableInfo.Column> _columnsAudioBookPreferences = new HashMap<String, TableInfo.Column>(2);
    _columnsAudioBookPreferences.put("bookId", new TableInfo.Column("bookId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAudioBookPreferences.put("playbackSpeed", new TableInfo.Column("playbackSpeed", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysAudioBookPreferences = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesAudioBookPreferences = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoAudioBookPreferences = new TableInfo("audio_book_preferences", _columnsAudioBookPreferences, _foreignKeysAudioBookPreferences, _indicesAudioBookPreferences);
    final TableInfo _existingAudioBookPreferences = TableInfo.read(db, "audio_book_preferences");
    if (!_infoAudioBookPreferences.equals(_existingAudioBookPreferences)) {
      return new RoomOpenHelper.ValidationResult(false, "audio_book_preferences(com.bellador.app.ui.fragments.audio_book.data.local.entitiy.AudioBookPreferencesEntity).\n"
              + " Expected:\n" + _infoAudioBookPreferences + "\n"
              + " Found:\n" + _existingAudioBookPreferences);
    }
    // Seven columns, with id as the sole primary key at position 1.
    final HashMap<String, TableInfo.Column> _columnsListeningSession = new HashMap<String, TableInfo.Column>(7);
    _columnsListeningSession.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsListeningSession.put("bookId", new TableInfo.Column("bookId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsListeningSession.put("isSample", new TableInfo.Column("isSample", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsListeningSession.put("totalBookChaptersCount", new TableInfo.Column("totalBookChaptersCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsListeningSession.put("audioBookDurationInSeconds", new TableInfo.Column("audioBookDurationInSeconds", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // sessionDurationInSeconds is the only column here whose NOT NULL flag is false, matching its
    // nullable declaration.
    _columnsListeningSession.put("sessionDurationInSeconds", new TableInfo.Column("sessionDurationInSeconds", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsListeningSession.put("clientTimeInMillis", new TableInfo.Column("clientTimeInMillis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysListeningSession = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesListeningSession = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoListeningSession = new TableInfo("listening_session", _columnsListeningSession, _foreignKeysListeningSession, _indicesListeningSession);
    final TableInfo _existingListeningSession = TableInfo.read(db, "listening_session");
    if (!_infoListeningSession.equals(_existingListeningSession)) {
      return new RoomOpenHelper.ValidationResult(false, "listening_session(com.bellador.app.ui.fragments.audio_book.data.local.entitiy.CachedListeningSessionEntity).\n"
              + " Expected:\n" + _infoListeningSession + "\n"
              + " Found:\n" + _existingListeningSession);
    }
    // Eleven columns. The three end and time-spent values have a false NOT NULL flag, matching
    // their nullable declarations.
    final HashMap<String, TableInfo.Column> _columnsAudioRecord = new HashMap<String, TableInfo.Column>(11);
    // The Column description carries no AUTOINCREMENT flag, so for id only the type, NOT NULL flag
    // and key position are compared.
    _columnsAudioRecord.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAudioRecord.put("sessionId", new TableInfo.Column("sessionId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAudioRecord.put("playbackSpeed", new TableInfo.Column("playbackSpeed", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAudioRecord.put("chapterPlaybackStartPosition", new TableInfo.Column("chapterPlaybackStartPosition", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAudioRecord.put("chapterPlaybackEndPosition", new TableInfo.Column("chapterPlaybackEndPosition", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAudioRecord.put("chapterDuration", new TableInfo.Column("chapterDuration", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAudioRecord.put("chapterNumber", new TableInfo.Column("chapterNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAudioRecord.put("timeSpentInChapter", new TableInfo.Column("timeSpentInChapter", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAudioRecord.put("clientStartListeningTimeInMillis", new TableInfo.Column("clientStartListeningTimeInMillis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAudioRecord.put("clientEndListeningTimeInMillis", new TableInfo.Column("clientEndListeningTimeInMillis", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAudioRecord.put("chapterId", new TableInfo.Column("chapterId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysAudioRecord = new HashSet<TableInfo.ForeignKey>(1);
    // Local column sessionId maps to id in listening_session, so the local and referenced name
    // lists differ here. Delete cascades and update is NO ACTION.
    _foreignKeysAudioRecord.add(new TableInfo.ForeignKey("listening_session", "CASCADE", "NO ACTION", Arrays.asList("sessionId"), Arrays.asList("id")));
    final HashSet<TableInfo.Index> _indicesAudioRecord = new HashSet<TableInfo.Index>(1);
    _indicesAudioRecord.add(new TableInfo.Index("index_audio_record_sessionId", false, Arrays.asList("sessionId"), Arrays.asList("ASC")));
    final TableInfo _infoAudioRecord = new TableInfo("audio_record", _columnsAudioRecord, _foreignKeysAudioRecord, _indicesAudioRecord);
    final TableInfo _existingAudioRecord = TableInfo.read(db, "audio_record");
    if (!_infoAudioRecord.equals(_existingAudioRecord)) {
      return new RoomOpenHelper.ValidationResult(false, "audio_record(com.bellador.app.ui.fragments.audio_book.data.local.entitiy.CachedAudioRecordEntity).\n"
              + " Expected:\n" + _infoAudioRecord + "\n"
              + " Found:\n" + _existingAudioRecord);
    }
    // Nine columns, all required, with id at primary-key position 1.
    final HashMap<String, TableInfo.Column> _columnsSliderJump = new HashMap<String, TableInfo.Column>(9);
    _columnsSliderJump.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSliderJump.put("sessionId", new TableInfo.Column("sessionId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSliderJump.put("playbackPosition", new TableInfo.Column("playbackPosition", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSliderJump.put("destinationPosition", new TableInfo.Column("destinationPosition", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSliderJump.put("playbackChapterId", new TableInfo.Column("playbackChapterId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSliderJump.put("playbackChapterNumber", new TableInfo.Column("playbackChapterNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSliderJump.put("destinationChapterId", new TableInfo.Column("destinationChapterId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSliderJump.put("destinationChapterNumber", new TableInfo.Column("destinationChapterNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSliderJump.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysSliderJump = new HashSet<TableInfo.ForeignKey>(1);
    // Same reference and actions as for audio_record: sessionId points to listening_session.id,
    // with a cascading delete.
    _foreignKeysSliderJump.add(new TableInfo.ForeignKey("listening_session", "CASCADE", "NO ACTION", Arrays.asList("sessionId"), Arrays.asList("id")));
    final HashSet<TableInfo.Index> _indicesSliderJump = new HashSet<TableInfo.Index>(1);
    _indicesSliderJump.add(new TableInfo.Index("index_slider_jump_sessionId", false, Arrays.asList("sessionId"), Arrays.asList("ASC")));
    final TableInfo _infoSliderJump = new TableInfo("slider_jump", _columnsSliderJump, _foreignKeysSliderJump, _indicesSliderJump);
    final TableInfo _existingSliderJump = TableInfo.read(db, "slider_jump");
    if (!_infoSliderJump.equals(_existingSliderJump)) {
      return new RoomOpenHelper.ValidationResult(false, "slider_jump(com.bellador.app.ui.fragments.audio_book.data.local.entitiy.CachedSliderJumpEntity).\n"
              + " Expected:\n" + _infoSliderJump + "\n"
              + " Found:\n" + _existingSliderJump);
    }
    // Reached only when every one of the seven tables matched its expectation.
    return new RoomOpenHelper.ValidationResult(true, null);
  }
}
