/*
 * Builds a LiveData over all audio_books rows from the store's dao, or returns null when the store
 * has none. The query is not run here. Room's invalidation tracker runs AudioBookQueryCallable
 * when the LiveData is observed, and again after any change to chapters, audio_book_progress or
 * audio_books.
 */
package app.audiobook.data;

import androidx.lifecycle.LiveData;
import androidx.room.RoomSQLiteQuery;

import app.audiobook.dao.AudioBookDao;
import app.audiobook.dao.AudioBookDaoImpl;
import app.audiobook.dao.AudioBookQueryCallable;
import app.util2.AppHelpers;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ObserveAudioBooksLiveData extends SuspendLambda implements Function2<Object, Object, Object> {

	public final AudioBookLocalStore repository;

	public ObserveAudioBooksLiveData(AudioBookLocalStore entity, Continuation continuation) {
		super(2, continuation);
		repository = entity;
	}

	@Override
	public final Continuation create(Object value, Continuation continuation) {
		return new ObserveAudioBooksLiveData(repository, continuation);
	}

	@Override
	public final Object invoke(Object p1, Object p2) {
		return ((ObserveAudioBooksLiveData)create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object variable) {
		CoroutineSingletons coroutine = CoroutineSingletons.COROUTINE_SUSPENDED;
		AppHelpers.throwIfFailed(variable);
		AudioBookDao entity = repository.getDatabase();
		LiveData liveData = null;
		if (entity != null) {
			AudioBookDaoImpl daoImpl = (AudioBookDaoImpl) entity;
			RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM audio_books", 0);
			// All three tables are listed so that a change to a chapter or to progress also
			// refreshes the book list; true asks Room to run the callable inside a transaction.
			liveData = daoImpl.database.getInvalidationTracker()
					.createLiveData(new String[]{"chapters", "audio_book_progress", "audio_books"}, true,
					new AudioBookQueryCallable(daoImpl, query, 0));
		}
		return liveData;
	}
}
