package com.instabug.apm.uitrace.util;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.instabug.apm.cache.model.UiTraceCacheModel;
import com.instabug.apm.logger.internal.InternalLogger;
import com.instabug.apm.uitrace.model.UiTraceEndParams;
import com.instabug.apm.util.ClassUtils;
import com.instabug.apm.util.device.DeviceStateProvider;

public abstract class UiTraceLogsKt {

    /**
     * Creates [UiTraceEndParams] associated with this
     * [Activity].
     *
     * @param deviceStateProvider The [DeviceStateProvider] to use for retrieving device state information.
     * @param elapsedTimeMicro    The elapsed time in microseconds from the start of the UI trace.
     *
     * @return A [UiTraceEndParams] object containing the necessary information for a UI trace end.
     */
    public static final @NonNull
    com.instabug.apm.uitrace.model.UiTraceEndParams createUiTraceEndParams(@NonNull Activity activity, @NonNull DeviceStateProvider deviceStateProvider, long elapsedTimeMicro) {
        // The refresh rate is read from the device state for this activity at the moment the trace
        // ends.
        return new UiTraceEndParams(ActivityUtilsKt.getActivityName(activity), ClassUtils.getSimpleClassName(activity.getClass()), deviceStateProvider.getRefreshRate(activity), elapsedTimeMicro);
    }

    public static final void logStartedUiTrace(@NonNull InternalLogger logger, @NonNull String screenName) {
        // Quotes around the name keep leading or trailing spaces visible in the log.
        logger.debug("Started Auto UI Trace for screen with name \"" + screenName + "\".");
    }

    public static final void logEndedUiTrace(@NonNull InternalLogger logger, @NonNull String screenName, @NonNull UiTraceCacheModel cacheModel) {
        // Both figures truncate: a trace under one second logs 0 seconds, and hangs under 1 ms log
        // 0 ms.
        logger.debug("Ended Auto UI Trace for screen with name \"" + screenName + "\".\nTotal duration: " + UiTraceDurationsKt.getTotalDurationSeconds(cacheModel) + " seconds\nTotal hang duration: " + UiTraceDurationsKt.getTotalHangDurationMillis(cacheModel) + " ms");
    }
}
