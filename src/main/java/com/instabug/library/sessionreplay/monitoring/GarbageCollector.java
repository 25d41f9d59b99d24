/*
 * Removes session replay monitoring data for sessions that the session cache no longer holds.
 * invoke reads every cached session id, then asks the monitoring data store to delete with a
 * selector. Given a monitoring directory, that selector picks the session directories whose id is
 * missing from the list. The selection runs whenever the store applies the delete, against the
 * store's current directory.
 */
package com.instabug.library.sessionreplay.monitoring;

import com.instabug.library.logscollection.DataGarbageCollector;
import com.instabug.library.model.v3Session.V3Session;
import com.instabug.library.sessionV3.cache.SessionCacheManager;
import com.instabug.library.util.extenstions.LoggingExtensions;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class GarbageCollector implements DataGarbageCollector {
    private final MonitoringDataStore dataStore;
    private final SessionCacheManager sessionCacheManager;

    public GarbageCollector(SessionCacheManager sessionCacheManager, MonitoringDataStore dataStore) {
        Intrinsics.checkNotNullParameter(sessionCacheManager, "sessionCacheManager");
        Intrinsics.checkNotNullParameter(dataStore, "dataStore");
        this.sessionCacheManager = sessionCacheManager;
        this.dataStore = dataStore;
    }

    // Selects the directories whose session is no longer in the cache
    private static final List selectIrrelevantDirectories(List cachedSessionsIds, MonitoringDirectory directory) {
        Intrinsics.checkNotNullParameter(cachedSessionsIds, "$cachedSessionsIds");
        Intrinsics.checkNotNullParameter(directory, "directory");
        Iterable iterable = directory.getSessionDirectories();
        ArrayList arrayList = new ArrayList();
        for (Object obj : iterable) {
            // Example: cached ids [a, b] with directories for a, b and c select only c, while an
            // empty cache selects every session directory.
            if (!cachedSessionsIds.contains(((SessionDirectory) obj).getSessionId())) {
                arrayList.add(obj);
            }
        }
        StringBuilder sb = new StringBuilder("[Monitoring] Deduced irrelevant directories ");
        // This second list holds only the selected ids for the debug log; the directories
        // themselves are what is returned.
        ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            arrayList2.add(((SessionDirectory) it.next()).getSessionId());
        }
        sb.append(arrayList2);
        LoggingExtensions.logDebug(sb.toString(), "IBG-SR");
        return arrayList;
    }

    @Override
    public void invoke() {
        LoggingExtensions.logVerbose("[Monitoring] Garbage collector running...", "IBG-SR");
        // Sessions are queried with the cache manager's default arguments, and only their ids are
        // kept.
        Iterable iterable = SessionCacheManager.DefaultImpls.querySessions$default(this.sessionCacheManager, null, null, 3, null);
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            arrayList.add(((V3Session) it.next()).getId());
        }
        LoggingExtensions.logDebug("[Monitoring] Found sessions " + arrayList + " in cache", "IBG-SR");
        // The id list is a snapshot captured by the lambda, so the cache is not queried again when
        // the selection runs.
        this.dataStore.delete(directory -> selectIrrelevantDirectories(arrayList, (MonitoringDirectory) directory));
    }
}
