package com.instabug.library.sessionreplay.monitoring;

import androidx.annotation.NonNull;

import com.instabug.library.internal.filestore.Directory;

import java.io.File;

/**
 * A session directory, which is a scope for a single session data storage.
 *
 * @param sessionId the session ID, which is used as a name for the directory
 * @param parent    the parent {@link MonitoringDirectory}
 */
public final class SessionDirectory extends Directory {

    @NonNull
    private final String sessionId;

    public SessionDirectory(@NonNull String sessionId, @NonNull MonitoringDirectory parent) {
        // Named by the session ID directly under the monitoring directory, for example
        // "sr-monitoring/<sessionId>".
        super(parent, sessionId);
        this.sessionId = sessionId;
    }

    @NonNull
    public final File analyticsFile() {
        // Only builds the path. The file is not created here.
        return new File(this, "analytics.txt");
    }

    @NonNull
    public final String getSessionId() {
        return sessionId;
    }
}
