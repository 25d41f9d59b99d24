/*
 * Keeps a static list of pending RetryRequest objects and removes entries by tag or by request id,
 * cancelling each removed request's call and connectivity listener.
 */
package app.retry;

import java.util.ArrayList;
import java.util.Iterator;

import app.callbacks3.FragmentTransactions;
import app.events.EventLogger;
import app.logging.AppLogger;

import kotlin.jvm.internal.Intrinsics;

public abstract class RetryRequests {

    public static final ArrayList retryRequests = new ArrayList();

    /**
     * removeStrategy is mapped through FragmentTransactions.ordinal for each entry; any result
     * other than 0 or 1 removes nothing.
     */
    public static void removeRetryRequests(String tag, String requestId, int removeStrategy) {
        EventLogger.checkParameter(removeStrategy, "removeStrategy");
        Iterator it = retryRequests.iterator();

        Intrinsics.checkNotNullExpressionValue(it, "retryRequests.iterator()");
        // Entries are removed through it.remove, so the list can shrink mid-loop without a
        // ConcurrentModificationException. cancelRequest gets false for the same reason, because
        // true would call back into this method.
        while (it.hasNext()) {
            Object next = it.next();
            Intrinsics.checkNotNullExpressionValue(next, "numberIterator.next()");
            RetryRequest retryRequest = (RetryRequest) next;
            String id = retryRequest.requestId;
            // strategy 0 matches by tag, strategy 1 by request id
            int strategy = FragmentTransactions.ordinal(removeStrategy);
            if (strategy != 0) {
                if (strategy == 1 && Intrinsics.areEqual(id, requestId)) {
                    retryRequest.cancelRequest(false);
                    it.remove();
                    AppLogger.logger.log(FragmentTransactions.concat("RetryApi removing request with tag : ", retryRequest.tag, " & id : ", id));
                }
            } else if (tag != null && tag.length() != 0 && FragmentTransactions.matches(retryRequest.tag, tag)) {
                retryRequest.cancelRequest(false);
                it.remove();
                AppLogger.logger.log(FragmentTransactions.concat("RetryApi removing request with tag : ", retryRequest.tag, " & id : ", id));
            }
        }
    }
}
