/*
 * Converts a replay log's type into its integer code, using the log type mapper registered in the
 * session replay service locator.
 */
package com.instabug.library.sessionreplay.model;

import com.instabug.library.sessionreplay.di.SessionReplayServiceLocator;
import kotlin.jvm.internal.Intrinsics;


public abstract class LogTypeExtensions {
    public static final int logTypeCode(ReplayLog log) {
        Intrinsics.checkNotNullParameter(log, "<this>");
        return SessionReplayServiceLocator.getLogTypeMapper().toCode(log.getLogType());
    }
}
