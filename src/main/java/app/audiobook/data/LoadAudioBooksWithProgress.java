/*
 * Loads every row of audio_books and pairs each book with its chapters and progress, returning a
 * list of AudioBookItem, or null when the store has no dao. invokeSuspend does all of this inside
 * one Room transaction. A first pass over the cursor gathers the book ids into two id-keyed maps,
 * and the dao fills those maps in bulk. A second pass over the same cursor builds each entity and
 * looks up its chapters and progress by id. invoke and create give each run a fresh instance bound
 * to the same store.
 */
package app.audiobook.data;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.audiobook.dao.AudioBookDao;
import app.audiobook.dao.AudioBookDaoImpl;
import app.model.audiobook.AudioBookItem;
import app.collection.LongKeyedMap;
import app.util2.AppHelpers;
import com.bellador.app.ui.fragments.audio_book.data.local.entitiy.AudioBookEntity;
import com.bellador.app.ui.fragments.audio_book.data.local.entitiy.AudioBookProgressEntity;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class LoadAudioBooksWithProgress extends SuspendLambda implements Function2<Object, Object, Object> {

	public final AudioBookLocalStore repository;

	public LoadAudioBooksWithProgress(AudioBookLocalStore entity, Continuation continuation) {
		super(2, continuation);
		repository = entity;
	}

	@Override
	public final Continuation create(Object value, Continuation continuation) {
		return new LoadAudioBooksWithProgress(repository, continuation);
	}

	@Override
	public final Object invoke(Object p1, Object p2) {
		// create ignores the scope value, so each invocation gets a new instance over the same
		// store and runs it at once with Unit.
		return ((LoadAudioBooksWithProgress)create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object variable) {
		try {
			CoroutineSingletons coroutine = CoroutineSingletons.COROUTINE_SUSPENDED;
			AppHelpers.throwIfFailed(variable);
			AudioBookDao entity = repository.getDatabase();
			ArrayList entity2 = null;
			// A null dao skips the query entirely, and the method then returns null, not an empty
			// list.
			if (entity != null) {
				AudioBookDaoImpl daoImpl = (AudioBookDaoImpl) entity;
				RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM audio_books", 0);
				RoomDatabase db = daoImpl.database;
				// Room's check fails if this thread is inside a suspending transaction; the
				// blocking transaction that follows keeps the book query and both relation loads
				// on one consistent view of the data.
				db.assertNotSuspendingTransaction();
				db.beginTransaction();
				try {
					Cursor cursor = DBUtil.query(db, query, true, null);
					try {
						// Each lookup throws if the column is missing, so a schema mismatch fails
						// before any row is read.
						int bookIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bookId");
						int editionIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "editionId");
						int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
						int authorNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "authorName");
						int authorIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "authorId");
						int mainAuthorNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mainAuthorName");
						int mainAuthorIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mainAuthorId");
						int publisherNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "publisherName");
						int publisherIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "publisherId");
						int categoryNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "categoryName");
						int categoryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "categoryId");
						int parentCategoryNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "parentCategoryName");
						int parentCategoryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "parentCategoryId");
						int narratorNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "narratorName");
						int narratorIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "narratorId");
						int coverIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cover");
						int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
						int isSampleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isSample");
						int bookVersionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bookVersion");
						int downloadTimeMillisIndex = CursorUtil.getColumnIndexOrThrow(cursor, "downloadTimeMillis");
						LongKeyedMap chaptersByBook = new LongKeyedMap();
						LongKeyedMap progressByBook = new LongKeyedMap();
						// First pass collects the book ids so related rows can be fetched in bulk
						while (cursor.moveToNext()) {
							long key = cursor.getLong(bookIdIndex);
							// A book id seen twice keeps its first list, while the progress map is
							// simply set to null again.
							if (!chaptersByBook.containsKey(key)) {
								chaptersByBook.put(key, new ArrayList<>());
							}
							progressByBook.put(cursor.getLong(bookIdIndex), null);
						}
						// Rewinds to before the first row so the second loop's moveToNext starts
						// at row 0; without it that loop would read nothing.
						cursor.moveToPosition(-1);
						// These calls receive maps keyed by every collected id, and the chapter
						// lists and progress values read back below come from these maps.
						daoImpl.loadChaptersByBookId(chaptersByBook);
						daoImpl.loadAudioBookProgress(progressByBook);
						entity2 = new ArrayList<>(cursor.getCount());
						while (cursor.moveToNext()) {
							long bookId = cursor.getLong(bookIdIndex);
							long editionId = cursor.getLong(editionIdIndex);
							String title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
							String authorName = cursor.isNull(authorNameIndex) ? null : cursor.getString(authorNameIndex);
							// getLong returns 0 for SQL NULL, so nullable id columns are checked
							// first and boxed; a NULL authorId becomes null, not 0L.
							Long authorId = cursor.isNull(authorIdIndex) ? null : Long.valueOf(cursor.getLong(authorIdIndex));
							String mainAuthorName = cursor.isNull(mainAuthorNameIndex) ? null : cursor.getString(mainAuthorNameIndex);
							Long mainAuthorId = cursor.isNull(mainAuthorIdIndex) ? null : Long.valueOf(cursor.getLong(mainAuthorIdIndex));
							String publisherName = cursor.isNull(publisherNameIndex) ? null : cursor.getString(publisherNameIndex);
							Long publisherId = cursor.isNull(publisherIdIndex) ? null : Long.valueOf(cursor.getLong(publisherIdIndex));
							String categoryName = cursor.isNull(categoryNameIndex) ? null : cursor.getString(categoryNameIndex);
							Long categoryId = cursor.isNull(categoryIdIndex) ? null : Long.valueOf(cursor.getLong(categoryIdIndex));
							String parentCategoryName = cursor.isNull(parentCategoryNameIndex) ? null : cursor.getString(parentCategoryNameIndex);
							Long parentCategoryId = cursor.isNull(parentCategoryIdIndex) ? null : Long.valueOf(cursor.getLong(parentCategoryIdIndex));
							String narratorName = cursor.isNull(narratorNameIndex) ? null : cursor.getString(narratorNameIndex);
							Long narratorId = cursor.isNull(narratorIdIndex) ? null : Long.valueOf(cursor.getLong(narratorIdIndex));
							String cover = cursor.isNull(coverIndex) ? null : cursor.getString(coverIndex);
							String type = cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex);
							// The flag is stored as an integer: 1 reads as true, 0 as false, and
							// any other nonzero value also as true.
							boolean isSample = cursor.getInt(isSampleIndex) != 0;
							// These columns are read without a null check, so a NULL here arrives
							// as 0.
							int bookVersion = cursor.getInt(bookVersionIndex);
							long downloadTimeMillis = cursor.getLong(downloadTimeMillisIndex);
							AudioBookEntity bookEntity = new AudioBookEntity(bookId, editionId, title, authorName, authorId,
									mainAuthorName, mainAuthorId, publisherName, publisherId, categoryName, categoryId,
									parentCategoryName, parentCategoryId, narratorName, narratorId, cover, type, isSample,
									bookVersion, downloadTimeMillis);
							ArrayList chapters = (ArrayList) chaptersByBook.get(cursor.getLong(bookIdIndex));
							AudioBookProgressEntity progress = (AudioBookProgressEntity) progressByBook.get(
									cursor.getLong(bookIdIndex));
							entity2.add(new AudioBookItem(bookEntity, chapters, progress));
						}
						// Marks the transaction for commit; if anything above throws, this is
						// skipped and endTransaction rolls back instead.
						db.setTransactionSuccessful();
					} finally {
						// Runs whether or not reading succeeded, closing the cursor and handing
						// the query object back to Room's pool.
						cursor.close();
						query.release();
					}
				} finally {
					db.endTransaction();
				}
			}
			return entity2;
		} catch (Throwable t) {
			// The generic helper rethrows the original Throwable unchanged, checked or not,
			// without wrapping it.
			throw rethrow(t);
		}
	}

	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
