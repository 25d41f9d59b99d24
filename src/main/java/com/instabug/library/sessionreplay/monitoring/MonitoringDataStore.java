package com.instabug.library.sessionreplay.monitoring;

import com.instabug.library.internal.filestore.DataStore;
import com.instabug.library.internal.filestore.ShutdownableStore;

/**
 * A data store for the data collected by {@link com.instabug.library.sessionreplay.monitoring.SessionReplayMonitor}
 */
public interface MonitoringDataStore extends DataStore, ShutdownableStore {

}
