/*
 * Connects the session-replay monitoring store to the session data pipeline. It reads stored
 * snapshots for the given session IDs and maps each one to JSON tagged "sra", or it deletes the
 * stored data for those IDs. Both operations filter the store with a SessionIdsFilter built from
 * the same ID list.
 */
package com.instabug.library.sessionreplay.monitoring;

import androidx.annotation.NonNull;

import com.instabug.library.internal.filestore.SessionIdsFilter;
import com.instabug.library.map.Mapper;
import com.instabug.library.model.v3Session.IBGSessionData;
import com.instabug.library.sessionV3.providers.FeatureSessionDataController;
import com.instabug.library.util.extenstions.SessionReplayLogger;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;

import np.l1_2;

import org.json.JSONObject;

/**
 * Collects and drops the monitoring data of sessions
 *
 * @param dataStore  provides a means to aggregate the session data
 * @param dataMapper maps the data into the corresponding JSON model
 */
public final class SessionDataController implements FeatureSessionDataController {

    @NonNull
    private final MonitoringDataStore dataStore;
    @NonNull
    private final Mapper dataMapper;

    /**
     * @param dataStore  provides a means to aggregate the session data
     * @param dataMapper maps the data into the corresponding JSON model
     */
    public SessionDataController(
            @NonNull MonitoringDataStore dataStore,
            @NonNull Mapper dataMapper
    ) {
        this.dataStore = dataStore;
        this.dataMapper = dataMapper;
    }

    @NonNull
    @Override
    public Map collectSessionsData(@NonNull List sessionsIds) throws InterruptedException, ExecutionException {
        SessionReplayLogger.logVerbose("[Monitoring] Collecting session data for sessions " + sessionsIds, "IBG-SR");

        // Blocks the calling thread on the store's future. Aggregation errors surface as
        // ExecutionException, and an interrupt surfaces as InterruptedException.
        Object snapshots = dataStore.retrieve(
                new SessionDataAggregator(),
                new SessionIdsFilter(sessionsIds)
        ).get();

        // A session whose aggregator received no JSON yields a null snapshot. Such snapshots are
        // dropped here, so they get no map entry.
        ArrayList snapshotList = (ArrayList) kotlin.collections.CollectionsKt.filterNotNull((Iterable) snapshots);
        // The capacity is never below 16: with three snapshots, whatever l1_2.r returns for 3 is
        // raised to 16 if it is smaller.
        int capacity = l1_2.r(kotlin.collections.CollectionsKt.collectionSizeOrDefault(snapshotList, 10));
        int defaultCapacity = 16;
        if (capacity < defaultCapacity) {
            capacity = defaultCapacity;
        }
        Map map = new LinkedHashMap(capacity);

        for (Object snapshotObject : snapshotList) {
            SessionSnapshot element = (SessionSnapshot) snapshotObject;
            // Entries are keyed by each snapshot's own session ID, so if two snapshots share an ID
            // the later one replaces the earlier. A mapper result that is not a JSONObject throws
            // ClassCastException.
            map.put(element.getSessionId(), new IBGSessionData("sra", (JSONObject) dataMapper.map(element)));
        }

        return map;
    }

    @Override
    public void dropSessionData(@NonNull List sessionsIds) {
        SessionReplayLogger.logVerbose("[Monitoring] Dropping session data for sessions " + sessionsIds, "IBG-SR");

        // Deletion reuses the same ID filter as collection, so exactly the sessions that could be
        // collected are removed.
        dataStore.delete(new SessionIdsFilter(sessionsIds));
    }
}
