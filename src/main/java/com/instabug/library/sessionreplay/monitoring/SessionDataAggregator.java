package com.instabug.library.sessionreplay.monitoring;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.instabug.library.internal.filestore.DataAggregator;

import org.json.JSONObject;

/**
 * Aggregates a session's JSON data into a {@link SessionSnapshot}
 */
public final class SessionDataAggregator implements DataAggregator {

    private JSONObject sessionJson;

    @Nullable
    @Override
    public SessionSnapshot aggregate() {
        JSONObject json = sessionJson;
        // Null when add() was never called.
        if (json == null) {
            return null;
        }

        return SessionSnapshot.SnapshotFactory.SnapshotJsonMapper.fromJson(json);
    }

    /**
     * @param data A {@link JSONObject} containing a single snapshot
     */
    @Override
    public void add(@NonNull JSONObject data) {
        // Each call replaces the previous JSON, so only the last added snapshot is aggregated.
        this.sessionJson = data;
    }
}
