package app.audio.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomSQLiteQuery;

import app.audiobook.dao.AudioBookCacheDao;
import app.audiobook.data.AudioBookLocalStore;
import app.audiobook.relation.CachedSessionBundle;
import app.db.task.DbTask;
import app.network.StandInSession;
import app.persistence.ReaderUtils;

import com.bellador.app.ui.fragments.audio_book.data.local.AudioBookDatabase;
import com.bellador.app.ui.fragments.audio_book.data.local.entitiy.CachedAudioRecordEntity;
import com.bellador.app.ui.fragments.audio_book.data.local.entitiy.CachedListeningSessionEntity;
import com.bellador.app.ui.fragments.audio_book.data.local.entitiy.CachedSliderJumpEntity;

import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Listening sessions: while a member listens, AudioSessionManager's jobs cache the session, each audio record
 * (started, then ended with its time spent) and each slider jump in AudioBookDatabase through AudioBookLocalStore,
 * wired with the DAOs AudioSessionCache.getSessionCache gives it; the sync reads every session with its rows
 * (AudioSessionCache.getAllSessions' query) and clears a session once sent,
 * skipping (and clearing) one with nothing in it. The database is opened without its
 * SQLCipher key, which the native secrets library (a gate that stays shut here) would give.
 */
@RunWith(RobolectricTestRunner.class)
public class ListeningSessionCacheTest {
    @Rule
    public final StandInSession session = new StandInSession();
    private AudioBookDatabase db;

    @Before
    public void open() {
        Context context = RuntimeEnvironment.getApplication();
        db = Room.inMemoryDatabaseBuilder(context, AudioBookDatabase.class).allowMainThreadQueries().build();
    }

    @After
    public void close() {
        db.close();
    }

    private static Object run(kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super Object>, Object> block) throws Exception {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
    }

    @SuppressWarnings("unchecked")
    private List<CachedSessionBundle> sessions(AudioBookCacheDao dao) throws Exception {
        return (List<CachedSessionBundle>) new DbTask(10, dao, RoomSQLiteQuery.acquire("SELECT * FROM listening_session", 0)).call();
    }

    @Test
    public void listenedTimeAndJumpsAreCachedUnderTheirSessionUntilItIsCleared() throws Exception {
        AudioBookLocalStore store = new AudioBookLocalStore(db.audioBookDao(), db.progressDao(), db.chapterDao(), db.listeningSessionDao());
        AudioBookCacheDao dao = store.getSliderJumpDao();
        long session = 1_700_000_000_000L;
        new DbTask(9, dao, new CachedListeningSessionEntity(session, 1005L, false, 3, 1800.0, 0.0, session)).call();

        // A record starts in chapter 2 at 12 s, is ended at 72 s after 60 s of listening, and the member jumps ahead.
        long recordId = (Long) run((scope, c) -> store.saveAudioRecord(
                new CachedAudioRecordEntity(0L, session, 1.5, 12.0, null, 600.0, 2, null, session, null, 22L), session, 0.0, session, c));
        run((scope, c) -> store.saveRecord(recordId, 72.0, 60.0, session + 60_000, session, 60.0, c));
        run((scope, c) -> store.saveSliderJump(new CachedSliderJumpEntity(0L, session, 72.0, 300.0, 22L, 2, 22L, 2, 1), session, 61.0, session + 61_000, c));

        List<CachedSessionBundle> cached = sessions(dao);
        assertEquals(1, cached.size());
        CachedSessionBundle bundle = cached.get(0);
        assertEquals(Double.valueOf(61.0), bundle.session.sessionDurationInSeconds);
        assertEquals(session + 61_000, bundle.session.clientTimeInMillis);
        assertEquals(1, bundle.records.size());
        assertEquals(Double.valueOf(72.0), bundle.records.get(0).chapterPlaybackEndPosition);
        assertEquals(Double.valueOf(60.0), bundle.records.get(0).timeSpentInChapter);
        assertEquals(1.5, bundle.records.get(0).playbackSpeed, 0.0);
        assertEquals(1, bundle.jumps.size());
        assertEquals(300.0, bundle.jumps.get(0).destinationPosition, 0.0);

        // Once sent, the session is cleared with its records and jumps.
        run((scope, c) -> store.deleteSliderJumps(session, c));
        assertTrue(sessions(dao).isEmpty());
    }

    /** The sync skips a cached session with nothing in it and still sends (then clears) the sessions after it. */
    @Test
    public void syncSkipsAnEmptySessionAndSendsTheNextOne() throws Exception {
        AudioBookLocalStore store = new AudioBookLocalStore(db.audioBookDao(), db.progressDao(), db.chapterDao(), db.listeningSessionDao());
        session.signIn("listener@example.org");
        ReaderUtils.INSTANCE.setInstanceStore(store);
        AudioBookCacheDao dao = store.getSliderJumpDao();
        long empty = 1_700_000_000_000L, listened = empty + 3_600_000;
        new DbTask(9, dao, new CachedListeningSessionEntity(empty, 1005L, false, 3, 1800.0, 0.0, empty)).call();
        new DbTask(9, dao, new CachedListeningSessionEntity(listened, 1005L, false, 3, 1800.0, 0.0, listened)).call();
        run((scope, c) -> store.saveAudioRecord(
                new CachedAudioRecordEntity(0L, listened, 1.0, 0.0, null, 600.0, 1, null, listened, null, 21L), listened, 0.0, listened, c));

        run((scope, c) -> SyncCachedSessionsCoroutineKt.syncCachedSessions(c));
        long until = System.currentTimeMillis() + 10_000;
        while (!sessions(dao).isEmpty() && System.currentTimeMillis() < until) Thread.sleep(20);
        assertTrue(sessions(dao).isEmpty());
    }
}
