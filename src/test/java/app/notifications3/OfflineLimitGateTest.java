package app.notifications3;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J49, offline time limit: before a book opens (AldaRelTask) OfflineBlockManager.handleOfflineBlock reads the time
 * spent offline from the member's secure preferences. Their key comes from the native secrets library, which cannot
 * load here, so the check never answers "open": it stops at that gate, and the limit's own comparison and dialog
 * stay behind it.
 */
@RunWith(RobolectricTestRunner.class)
public class OfflineLimitGateTest {
    @Test
    public void offlineCheckDoesNotLetABookOpenWithoutTheStoredOfflineTime() {
        Object answer = null;
        Throwable stopped = null;
        try {
            answer = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, continuation) -> OfflineBlockManager.INSTANCE.handleOfflineBlock(continuation));
        } catch (Throwable expected) {
            stopped = expected;
        }
        assertNotNull("the offline check answered " + answer + " without the native secrets library", stopped);
        String chain = "";
        for (Throwable t = stopped; t != null; t = t.getCause()) chain += t + "\n";
        assertTrue(chain, chain.contains("secrets") || chain.contains("Secrets"));
        assertNull(OfflineBlockManager.offlineDialog);
    }
}
