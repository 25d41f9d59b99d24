/*
 * Exercises the offline request DAO directly on the rule's unkeyed database, then checks that the
 * dispatcher's static send path stops before queuing. The first test inserts three rows, reads
 * them back in insertion order with URL, body and query map intact, marks one as failed the
 * maximum number of times so it moves from getAll to getRetryableRequests, and deletes another.
 * The second test expects sendRequest to throw with a message in its cause chain that names the
 * secrets library.
 */
package app.offline.dispatch;

import com.bellador.app.repo.local_db.room.UnkeyedBelladorDb;
import com.bellador.app.view_model.managment.offline_dispatcher.OfflineRequest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * Background plumbing: the offline_request table that PersistentNetworkDispatcher queues writes in, through
 * BelladorDB's own OfflineRequestDao. The database is opened at LocalBookStore's path without its SQLCipher key,
 * which the native secrets library (a gate that stays shut here) would give.
 */
@RunWith(RobolectricTestRunner.class)
public class OfflineRequestQueueTest {
    /**
     * The rule opens the database before each test, and the first test takes its DAO from
     * store.db.
     */
    @Rule
    public final UnkeyedBelladorDb store = new UnkeyedBelladorDb();

    /**
     * The id stays unset, and callers store the id that insertRequest returns. Only the uid
     * differs between calls, so the assertions compare uids.
     */
    private static OfflineRequest request(String url, String uid) {
        OfflineRequest request = new OfflineRequest();
        request.type = 0;
        request.url = "https://apps.reader.example/" + url;
        request.body = "{\"bookId\":7}";
        request.queries = Collections.singletonMap("editionId", "70");
        request.uid = uid;
        return request;
    }

    /**
     * Keeps row order, so one list assertion checks both which rows came back and their order.
     */
    private static List<String> uids(List<OfflineRequest> rows) {
        List<String> uids = new ArrayList<>();
        for (OfflineRequest row : rows) uids.add(row.uid);
        return uids;
    }

    @Test
    public void queuedWritesReplayInOrderUntilTheyFailTooOftenThenWaitForTheStalePass() {
        OfflineRequestDao dao = store.db.getOfflineRequestDao();
        OfflineRequest progress = request("api/EBookReadingProgress", "u1");
        // The later update and delete calls are given these same objects, so each must carry the
        // id the database assigned.
        progress.id = dao.insertRequest(progress);
        OfflineRequest preference = request("api/MemberPreference", "u2");
        preference.id = dao.insertRequest(preference);
        OfflineRequest session = request("readers/v1/ReadingSessions", "u3");
        session.id = dao.insertRequest(session);
        // Distinct ids show that each insert added its own row instead of replacing one.
        assertNotEquals(progress.id, preference.id);

        List<OfflineRequest> all = dao.getAll();
        assertEquals(List.of("u1", "u2", "u3"), uids(all));
        assertEquals("https://apps.reader.example/api/EBookReadingProgress", all.get(0).url);
        assertEquals("{\"bookId\":7}", all.get(0).body);
        // The query map comes back with equal content after the round trip through the table.
        assertEquals(Collections.singletonMap("editionId", "70"), all.get(0).queries);

        // A request that failed its eighth time leaves the normal pass for the stale one.
        preference.failed = OfflineRequestDao.MAX_ATTEMPTS;
        // Afterwards u2 is missing from getAll and is the only row getRetryableRequests returns.
        // u1 and u3 were never updated, so they stay in getAll.
        dao.updateFailed(preference);
        assertEquals(List.of("u1", "u3"), uids(dao.getAll()));
        assertEquals(List.of("u2"), uids(dao.getRetryableRequests()));

        // A sent request is deleted, so the next pass never resends it.
        assertEquals(1, dao.deleteRequest(progress));
        assertEquals(List.of("u3"), uids(dao.getAll()));
    }

    @Test
    public void queuingAWriteStopsAtTheGateWithoutTheSecretsLibrary() {
        try {
            // The call must throw before the fail line is reached. The completion callback only
            // returns Unit.
            PersistentNetworkDispatcher.sendRequest(
                    new OfflineRequestDispatchModel("api/MemberPreference", 0, null, Collections.emptyMap()), () -> kotlin.Unit.INSTANCE);
            fail("a request was queued without the native secrets library");
        } catch (Throwable expected) {
            // The whole cause chain is joined because the secrets failure may be wrapped. The
            // joined text is also the assertion message, so a failure shows every layer.
            String chain = "";
            for (Throwable t = expected; t != null; t = t.getCause()) chain += t + "\n";
            assertTrue(chain, chain.contains("secrets") || chain.contains("Secrets"));
        }
    }
}
