/*
 * Keeps a signed-in user's books in an encrypted Room database, with the matching zip files in a
 * per-user folder. buildDatabase derives the passphrase from user, app-signature and device
 * values, then repairs or resets the file before Room opens it. getDatabase caches that database
 * in BelladorDB.instance, and the data methods reach it through getDatabase(false). Writes go
 * through DAO insert adapters or shared prepared statements inside a transaction, and reads map
 * cursor rows into LocalBook or VotingBook objects. saveDecryptionKey encrypts a book's key with
 * AES before storing it, and deleteBook removes the row, then the files, then calls
 * Formatting.cleanupEdition.
 */
package z7;

import android.content.Context;
import android.database.Cursor;
import android.os.Build;
import android.util.Base64;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.bellador.app.MainApplication;
import com.bellador.app.Secrets;
import com.bellador.app.model.common.AppUser;
import com.bellador.app.model.common.DownloadableBook;
import com.bellador.app.repo.local_db.room.BelladorDB;
import com.bellador.app.repo.local_db.room.model.LocalBook;
import com.bellador.app.repo.local_db.room.model.VotingBook;
import com.google.gson.internal.f_2;

import java.io.File;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SupportFactory;

import database.DatabaseStateChecker;

import a0.ComponentHelper;
import a8.LocalBookDao;
import a8.LocalBookQuery;
import a8.VotingBookDao;
import books.AuthorInfo;
import books.Category;
import books.PublisherRef;
import app.session.StringUtils;
import app.startup.AppInitializer;
import app.errors.ErrorReporter;
import kotlin.text.Charsets;
import mw.ThemeColors;
import np.ApiErrorHandler;
import app.init.CpuInfo;
import sv.Formatting;
import tw.Intrinsics;
import xy.AppLogger;
import xy.Logger2;
import app.account.UserSessionManager;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class LocalBookStore {
	/**
	 * Needs a signed-in user, because the user id names both the per-user folder and the first key
	 * input; a null user fails at getId.
	 */
	public static BelladorDB buildDatabase() {
		AppUser appUserLoadUser = UserSessionManager.instance.loadUser();
		String string = String.valueOf(appUserLoadUser.getId());
		Context context = MainApplication.appContext;
		File file = new File(context.getFilesDir(), string);
		file.mkdir();
		String strDeriveKey = new Secrets().d(string);
		Context context2 = MainApplication.appContext;
		// strMix combines the user-derived string with Secrets().getdb applied to the app
		// signature, and is kept as cArr for migratePassword.
		String strMix = ComponentHelper.mix(strDeriveKey, new Secrets().getdb(ThemeColors.getAppSignature(context2)));
		// The final passphrase mixes strMix with a value built from device id, model,
		// manufacturer, CPU architecture and board, so it depends on this device as well as on the
		// user and the app.
		String strDeriveKey2 = ComponentHelper.mix(strMix, new Secrets().d(AppInitializer.deviceIdToLong(MainApplication.appContext) + Build.MODEL + Build.MANUFACTURER + CpuInfo.getArchitecture() + Build.BOARD));
		char[] charArray = strMix.toCharArray();
		char[] cArr = charArray;
		char[] charArray2 = strDeriveKey2.toCharArray();
		char[] cArr2 = charArray2;
		File file2 = new File(file, "BelladorDb.room");
		Context context3 = MainApplication.appContext;
		String path = file2.getPath();
		// The SQLCipher native libraries are loaded before any check below opens the file.
		SQLiteDatabase.loadLibs(context3);
		int iDetectDbState = DatabaseStateChecker.getDatabaseState(context3.getDatabasePath(path));
		// State 2 encrypts the file in place with cArr2. State 3 runs only when cArr2 fails to
		// open the file: migratePassword gets both cArr and cArr2, and a failure is reported and
		// logged instead of thrown, so startup reaches the open check below.
		if (iDetectDbState == 2) {
			DatabaseStateChecker.encryptDatabase(MainApplication.appContext, file2.getPath(), cArr2);
		} else if (iDetectDbState == 3 && !DatabaseStateChecker.canOpenWithKey(file2, cArr2)) {
			String migrationStatus;
			try {
				migrationStatus = DatabaseStateChecker.migratePassword(MainApplication.appContext, file2, cArr, cArr2);
			} catch (Exception e) {
				ErrorReporter.reportException(e);
				migrationStatus = StringUtils.concat("ShelfoDbX password migration failed : ", e.getMessage());
			}
			AppLogger.logger.log(StringUtils.concat("ShelfoDbX Migration status : ", migrationStatus));
		}
		// The factory passes the cArr2 bytes to Room as the SQLCipher passphrase for its
		// connections.
		SupportFactory supportFactory = new SupportFactory(SQLiteDatabase.getBytes(cArr2));
		// If the file exists but still won't open with cArr2 after the steps above, the file and
		// its -shm and -wal companions are deleted so Room creates an empty database instead of
		// failing. The stored books are lost.
		if (!DatabaseStateChecker.canOpenWithKey(file2, cArr2) && file2.exists()) {
			ErrorReporter.reportException(new Exception("Failed to open shelfo db clearing the old one"));
			file2.delete();
			File file3 = new File(file, "BelladorDb.room-shm");
			File file4 = new File(file, "BelladorDb.room-wal");
			file3.delete();
			file4.delete();
		}
		AppInitializer deviceIdProvider = MainApplication.deviceIdProvider;
		Context context4 = MainApplication.appContext;
		// Main-thread queries are allowed, a downgrade wipes the database, and upgrades use the
		// six listed migrations.
		return (BelladorDB) Room.databaseBuilder(context4, BelladorDB.class, file2.getPath()).openHelperFactory(supportFactory).allowMainThreadQueries().fallbackToDestructiveMigrationOnDowngrade().addMigrations(BelladorDB.migration1, BelladorDB.migration2, BelladorDB.migration3, BelladorDB.migration4, BelladorDB.migration5, BelladorDB.migration6).build();
	}

	/**
	 * Removes the full zip and the sample zip of an edition for the current user. A file that does
	 * not exist is skipped.
	 */
	public static void deleteBookFiles(String editionId) {
		File file = new File(editionFilePath(editionId));
		File file1 = new File(sampleFilePath(editionId));
		if (file.exists()) {
			file.delete();
		}
		if (file1.exists()) {
			file1.delete();
		}
	}

	/**
	 * Returns the shared database and builds it on first use. The null check is repeated inside
	 * BelladorDB.lock so that threads racing past the first check build it only once.
	 */
	public static BelladorDB getDatabase(boolean forceRebuild) {
		BelladorDB belladorDB = BelladorDB.instance;
		if (belladorDB == null) {
			synchronized (BelladorDB.lock) {
				if (BelladorDB.instance != null) {
					RoomDatabase roomDatabase = BelladorDB.instance;
					if (roomDatabase.isOpen() && !forceRebuild) {
						return BelladorDB.instance;
					}
				}
				belladorDB = BelladorDB.instance;
				if (belladorDB == null) {
					belladorDB = buildDatabase();
					BelladorDB.instance = belladorDB;
				}
			}
		}
		return belladorDB;
	}

	/**
	 * store.getClass() throws NullPointerException for a null store. Otherwise the store is
	 * unused.
	 */
	public static BelladorDB databaseOf(LocalBookStore store) {
		store.getClass();
		return getDatabase(false);
	}

	/**
	 * Returns <filesDir>/<userId>/<editionId>.zip when f_2.k() is true and "" otherwise. For
	 * example, user 42 and edition "e7" give .../files/42/e7.zip, inside the folder that
	 * buildDatabase creates.
	 */
	public static String editionFilePath(String editionId) {
		String path;
		if (f_2.k()) {
			AppUser user = UserSessionManager.instance.loadUser();
			Long id = user.getId();
			Context context = MainApplication.appContext;
			path = context.getFilesDir().getAbsolutePath() + "/" + id + "/" + editionId + ".zip";
		} else {
			path = "";
		}
		return path;
	}

	/**
	 * Uses the same folder and the same rule as editionFilePath, with a _sample5.zip suffix, so
	 * "e7" gives .../42/e7_sample5.zip.
	 */
	public static String sampleFilePath(String editionId) {
		String path;
		if (f_2.k()) {
			AppUser user = UserSessionManager.instance.loadUser();
			Long id = user.getId();
			Context context = MainApplication.appContext;
			path = context.getFilesDir().getAbsolutePath() + "/" + id + "/" + editionId + "_sample5.zip";
		} else {
			path = "";
		}
		return path;
	}

	/**
	 * Inserts one voting row in its own transaction. endTransaction in finally rolls back unless
	 * setTransactionSuccessful was reached, so a failed insert writes nothing.
	 */
	public final void insertVotingBook(VotingBook book) {
		VotingBookDao votingBookDao = getDatabase(false).getVotingBookDao();
		((RoomDatabase) votingBookDao.database).assertNotSuspendingTransaction();
		((RoomDatabase) votingBookDao.database).beginTransaction();
		try {
			((EntityInsertionAdapter) votingBookDao.insertAdapter).insert(book);
			((RoomDatabase) votingBookDao.database).setTransactionSuccessful();
		} finally {
			((RoomDatabase) votingBookDao.database).endTransaction();
		}
	}

	/**
	 * Copies a downloadable book's catalogue fields onto an existing row, or onto a new LocalBook
	 * when book is null, and writes it. The pairs match the column reads in getAllLocalBooks:
	 * setFilePath is edition_id, setLocalDir book_title, chapters categories, storageInfo
	 * publisher, audioFiles authors, fileSize page_count, sortOrder publishing_year, isSynced
	 * isRatable and isLocked isPublisherNameHidden. Progress, key and sync fields are not set
	 * here, so an existing book keeps them.
	 */
	public final LocalBook createOrUpdateLocalBook(LocalBook book, DownloadableBook downloadableBook) {
		if (book == null) {
			book = new LocalBook();
		}
		book.setFilePath(downloadableBook.getEditionId());
		book.id = downloadableBook.getBookId();
		book.setLocalDir(downloadableBook.getTitle());
		List<Category> categories = downloadableBook.getCategories();
		book.chapters = categories;
		PublisherRef publisher = downloadableBook.getPublisher();
		book.storageInfo = publisher;
		List<AuthorInfo> authors = downloadableBook.getAuthors();
		book.audioFiles = authors;
		book.isPublic = downloadableBook.isFree();
		book.setCoverUrl(downloadableBook.getCoverUrl());
		book.fileSize = downloadableBook.getPageCount();
		book.sortOrder = downloadableBook.getPublishingYear();
		book.isSynced = downloadableBook.isRatable();
		book.isLocked = downloadableBook.isPublisherNameHidden();
		insertLocalBook(book);
		return book;
	}

	/**
	 * Deletes the row with id j through the DAO's prepared statement, then removes the zip files
	 * of edition str. If a user is signed in, it then calls Formatting.cleanupEdition with that
	 * user's id and str.
	 */
	public final void deleteBook(long j, String str) {
		LocalBookDao localBookDao = getDatabase(false).getLocalBookDao();
		RoomDatabase roomDatabase = (RoomDatabase) localBookDao.database;
		roomDatabase.assertNotSuspendingTransaction();
		SharedSQLiteStatement sharedSQLiteStatement = (SharedSQLiteStatement) localBookDao.settingsParser;
		// The shared statement is released in the outer finally, so it goes back to the DAO even
		// when the delete throws.
		SupportSQLiteStatement sqliteStatementAcquire = sharedSQLiteStatement.acquire();
		sqliteStatementAcquire.bindLong(1, j);
		try {
			((RoomDatabase) localBookDao.database).beginTransaction();
			try {
				sqliteStatementAcquire.executeUpdateDelete();
				((RoomDatabase) localBookDao.database).setTransactionSuccessful();
			} finally {
				((RoomDatabase) localBookDao.database).endTransaction();
			}
		} finally {
			sharedSQLiteStatement.release(sqliteStatementAcquire);
		}
		// Files are removed only after the row delete has run; an exception above skips this step.
		LocalBookStore.deleteBookFiles(str);
		AppUser appUserLoadUser = UserSessionManager.instance.loadUser();
		if (appUserLoadUser != null) {
			Context context = MainApplication.appContext;
			Formatting.cleanupEdition(context, String.valueOf(appUserLoadUser.getId()), str);
		}
	}

	/**
	 * Reads every local_book row. Column indices are looked up once by name, so a missing column
	 * throws here instead of reading the wrong data.
	 */
	public final ArrayList getAllLocalBooks() {
		LocalBookDao localBookDao = getDatabase(false).getLocalBookDao();
		localBookDao.getClass();
		RoomSQLiteQuery roomSQLiteQueryAcquire = RoomSQLiteQuery.acquire("Select * From local_book", 0);
		((RoomDatabase) localBookDao.database).assertNotSuspendingTransaction();
		Cursor cursorQuery = DBUtil.query((RoomDatabase) localBookDao.database, roomSQLiteQueryAcquire, false, null);
		try {
			int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursorQuery, "book_id");
			int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "edition_id");
			int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "book_title");
			int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "categories");
			int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "authors");
			int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "publisher");
			int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "download_percent");
			int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "read_percent");
			int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "decryption_key");
			int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "is_free");
			int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "cover_url");
			int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "is_user_download");
			int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "startingBookIndex");
			int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "hasSyncedBookHighlightsAndBookmarks");
			int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "hasSyncedBooksIndex");
			int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "last_synced");
			int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "downloadTimeMillis");
			int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "downloadRetryTimes");
			int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "isPublished");
			int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "isPublisherNameHidden");
			int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "isRatable");
			int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "publishing_year");
			int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "page_count");
			// The list is presized to the cursor's row count.
			ArrayList arrayList = new ArrayList(cursorQuery.getCount());
			while (cursorQuery.moveToNext()) {
				LocalBook localBook = new LocalBook();
				localBook.id = cursorQuery.getLong(columnIndexOrThrow);
				// Nullable columns are checked with isNull first, so that a NULL comes back as
				// null and not as a default value.
				localBook.setFilePath(cursorQuery.isNull(columnIndexOrThrow2) ? null : cursorQuery.getString(columnIndexOrThrow2));
				localBook.setLocalDir(cursorQuery.isNull(columnIndexOrThrow3) ? null : cursorQuery.getString(columnIndexOrThrow3));
				localBook.chapters = ApiErrorHandler.parseCategories(cursorQuery.isNull(columnIndexOrThrow4) ? null : cursorQuery.getString(columnIndexOrThrow4));
				localBook.audioFiles = ApiErrorHandler.parseAuthors(cursorQuery.isNull(columnIndexOrThrow5) ? null : cursorQuery.getString(columnIndexOrThrow5));
				localBook.storageInfo = ApiErrorHandler.parsePublisher(cursorQuery.isNull(columnIndexOrThrow6) ? null : cursorQuery.getString(columnIndexOrThrow6));
				localBook.progress = cursorQuery.getDouble(columnIndexOrThrow7);
				localBook.downloadState = cursorQuery.getInt(columnIndexOrThrow8);
				localBook.author = cursorQuery.isNull(columnIndexOrThrow9) ? null : cursorQuery.getString(columnIndexOrThrow9);
				// Booleans are stored as integers: 1 becomes true and 0 becomes false.
				localBook.isPublic = cursorQuery.getInt(columnIndexOrThrow10) != 0;
				localBook.setCoverUrl(cursorQuery.isNull(columnIndexOrThrow11) ? null : cursorQuery.getString(columnIndexOrThrow11));
				localBook.isFavorite = cursorQuery.getInt(columnIndexOrThrow12) != 0;
				// rating comes from startingBookIndex and stays null when that column is NULL.
				localBook.rating = cursorQuery.isNull(columnIndexOrThrow13) ? null : Integer.valueOf(cursorQuery.getInt(columnIndexOrThrow13));
				localBook.isHidden = cursorQuery.getInt(columnIndexOrThrow14) != 0;
				localBook.isDownloaded = cursorQuery.getInt(columnIndexOrThrow15) != 0;
				localBook.lastOpened = cursorQuery.isNull(columnIndexOrThrow16) ? null : Long.valueOf(cursorQuery.getLong(columnIndexOrThrow16));
				localBook.lastUpdated = cursorQuery.isNull(columnIndexOrThrow17) ? null : Long.valueOf(cursorQuery.getLong(columnIndexOrThrow17));
				localBook.pageCount = cursorQuery.getInt(columnIndexOrThrow18);
				localBook.isVisible = cursorQuery.getInt(columnIndexOrThrow19) != 0;
				localBook.isLocked = cursorQuery.getInt(columnIndexOrThrow20) != 0;
				localBook.isSynced = cursorQuery.getInt(columnIndexOrThrow21) != 0;
				localBook.sortOrder = cursorQuery.getInt(columnIndexOrThrow22);
				localBook.fileSize = cursorQuery.getInt(columnIndexOrThrow23);
				arrayList.add(localBook);
			}
			return arrayList;
		} finally {
			// Closing the cursor and releasing the pooled query both run even when mapping a row
			// throws.
			cursorQuery.close();
			roomSQLiteQueryAcquire.release();
		}
	}

	public final LiveData observeLocalBooks() {
		LocalBookDao localBookDao = getDatabase(false).getLocalBookDao();
		localBookDao.getClass();
		// The LiveData re-runs its query whenever local_book changes. Rows are ordered by newest
		// last_synced first, then by higher read_percent, then by title descending. false means
		// the query is not wrapped in a transaction.
		return ((RoomDatabase) localBookDao.database).getInvalidationTracker().createLiveData(new String[]{"local_book"}, false, new LocalBookQuery(localBookDao, RoomSQLiteQuery.acquire("Select * From local_book ORDER BY last_synced  DESC ,read_percent DESC, book_title DESC ", 0), 2));
	}

	public final LocalBook getLocalBook(long bookId) {
		return getDatabase(false).getLocalBookDao().getBookById(bookId);
	}

	public final VotingBook getVotingBook(Long bookId) {
		VotingBookDao votingBookDao = getDatabase(false).getVotingBookDao();
		votingBookDao.getClass();
		RoomSQLiteQuery roomSQLiteQueryAcquire = RoomSQLiteQuery.acquire("SELECT * FROM voting_book WHERE book_id = ?", 1);
		// A null id binds SQL NULL, and book_id = NULL matches no row, so the method returns null.
		// Otherwise only book_id from the first matching row is used.
		if (bookId == null) {
			roomSQLiteQueryAcquire.bindNull(1);
		} else {
			roomSQLiteQueryAcquire.bindLong(1, bookId);
		}
		((RoomDatabase) votingBookDao.database).assertNotSuspendingTransaction();
		RoomDatabase roomDatabase = (RoomDatabase) votingBookDao.database;
		VotingBook votingBook = null;
		Cursor cursorQuery = DBUtil.query(roomDatabase, roomSQLiteQueryAcquire, false, null);
		try {
			int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursorQuery, "book_id");
			if (cursorQuery.moveToFirst()) {
				long id = cursorQuery.getLong(columnIndexOrThrow);
				votingBook = new VotingBook(id);
			}
		} finally {
			cursorQuery.close();
			roomSQLiteQueryAcquire.release();
		}
		return votingBook;
	}

	/**
	 * Writes one LocalBook through the DAO insert adapter inside its own transaction;
	 * createOrUpdateLocalBook depends on this.
	 */
	public final void insertLocalBook(LocalBook book) {
		LocalBookDao localBookDao = getDatabase(false).getLocalBookDao();
		((RoomDatabase) localBookDao.database).assertNotSuspendingTransaction();
		((RoomDatabase) localBookDao.database).beginTransaction();
		try {
			((EntityInsertionAdapter) localBookDao.insertAdapter).insert(book);
			((RoomDatabase) localBookDao.database).setTransactionSuccessful();
		} finally {
			((RoomDatabase) localBookDao.database).endTransaction();
		}
	}

	/** The AES key a book's decryption key is stored under: the first 16 bytes of SHA-1 over a fixed prefix plus the edition id. */
	public static SecretKeySpec obfuscationKey(String bookEditionId) throws Exception {
		String seed = "SALT_PLACEHOLDERandroid_id:".concat(bookEditionId);
		MessageDigest messageDigest = MessageDigest.getInstance("SHA-1");
		byte[] seedBytes = seed.getBytes(Charsets.UTF_8);
		messageDigest.update(seedBytes, 0, seedBytes.length);
		byte[] keyBytes = new byte[16];
		// SHA-1 yields 20 bytes and the first 16 become an AES-128 key, so a given edition id
		// always maps to the same key.
		System.arraycopy(messageDigest.digest(), 0, keyBytes, 0, 16);
		return new SecretKeySpec(keyBytes, "AES");
	}

	public final void saveDecryptionKey(long bookId, String bookEditionId, String key, String suffix) {
		// A null or empty key stores "" through updateDecryptionKey. Otherwise key and suffix are
		// joined with ":", encrypted under the edition's key, and the Base64 text is stored.
		if (key != null && key.length() != 0) {
			String plainText = ComponentHelper.join(key, ":", suffix);
			String encrypted = null;
			SecretKeySpec spec;
			// AES key: first 16 bytes of SHA-1 over a fixed prefix plus the edition id
			try {
				spec = obfuscationKey(bookEditionId);
			} catch (Exception e) {
				ErrorReporter.reportException(e);
				Logger2 logger = AppLogger.logger;
				logger.tag("Shelfo");
				logger.log("Failed to generate obfuscation key");
				spec = null;
			}
			try {
				Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
				// Mode 1 is Cipher.ENCRYPT_MODE. A null spec from a failed derivation makes init
				// throw, and the catch below handles it.
				cipher.init(1, spec);
				byte[] plainBytes = plainText.getBytes(Charsets.UTF_8);
				// Flag 0 is Base64.DEFAULT, which adds line breaks to the encoded text.
				encrypted = Base64.encodeToString(cipher.doFinal(plainBytes), 0);
			} catch (Exception e) {
				ErrorReporter.reportException(e);
			}
			// If encryption failed, encrypted is still null when it reaches this check.
			Intrinsics.checkNotNull(encrypted);
			getDatabase(false).getLocalBookDao().updateDecryptionKey(bookId, encrypted);
			return;
		}
		getDatabase(false).getLocalBookDao().updateDecryptionKey(bookId, "");
	}

	/**
	 * Sets one book's download percent through the DAO's prepared statement. percent binds to the
	 * first placeholder and bookId to the second, so the order must match that statement.
	 */
	public final void updateDownloadPercent(long bookId, double percent) {
		LocalBookDao localBookDao = getDatabase(false).getLocalBookDao();
		((RoomDatabase) localBookDao.database).assertNotSuspendingTransaction();
		SharedSQLiteStatement sharedSQLiteStatement = (SharedSQLiteStatement) localBookDao.clock;
		SupportSQLiteStatement sqliteStatementAcquire = sharedSQLiteStatement.acquire();
		sqliteStatementAcquire.bindDouble(1, percent);
		sqliteStatementAcquire.bindLong(2, bookId);
		try {
			((RoomDatabase) localBookDao.database).beginTransaction();
			try {
				sqliteStatementAcquire.executeUpdateDelete();
				((RoomDatabase) localBookDao.database).setTransactionSuccessful();
			} finally {
				((RoomDatabase) localBookDao.database).endTransaction();
			}
		} finally {
			sharedSQLiteStatement.release(sqliteStatementAcquire);
		}
	}
}
