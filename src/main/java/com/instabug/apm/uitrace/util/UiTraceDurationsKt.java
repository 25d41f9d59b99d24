package com.instabug.apm.uitrace.util;

import androidx.annotation.NonNull;

import com.instabug.apm.cache.model.UiTraceCacheModel;

import java.util.concurrent.TimeUnit;

public abstract class UiTraceDurationsKt {

    /**
     * Time passed from UI trace start until the end of it in Seconds.
     */
    public static final long getTotalDurationSeconds(@NonNull UiTraceCacheModel uiTraceEntity) {
        // Truncates: 1,999,999 µs gives 1 second.
        return TimeUnit.MICROSECONDS.toSeconds(uiTraceEntity.getDuration());
    }

    /**
     * Sum of the UI trace's hang durations in Milliseconds.
     */
    public static final long getTotalHangDurationMillis(@NonNull UiTraceCacheModel uiTraceEntity) {
        // Summed before converting, so 600 µs + 600 µs gives 1 ms rather than 0 + 0.
        return TimeUnit.MICROSECONDS.toMillis(uiTraceEntity.getLargeDropsDuration() + uiTraceEntity.getSmallDropsDuration());
    }
}
