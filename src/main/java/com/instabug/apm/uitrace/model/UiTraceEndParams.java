package com.instabug.apm.uitrace.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.jvm.internal.Intrinsics;

/**
 * This class is a wrapper for data that injected when a UITrace will end.
 */
public final class UiTraceEndParams {

    @NonNull
    private final String activityClassName;

    @Nullable
    private final String moduleName;

    private final int refreshRate;

    private final long elapsedTimeMicro;

    /**
     * Constructor for data class
     *
     * @param activityClassName name of the Activity that invokes this UITrace.
     * @param moduleName        Module that invokes this UITrace.
     * @param refreshRate       value for the screen refrech rate
     * @param elapsedTimeMicro  time passed from the start of this UITrace until the end of it in micro seconds.
     */
    public UiTraceEndParams(@NonNull String activityClassName, @Nullable String moduleName, int refreshRate, long elapsedTimeMicro) {
        // No validation is done: values are stored as given, and the fields cannot change
        // afterwards.
        this.activityClassName = activityClassName;
        this.moduleName = moduleName;
        this.refreshRate = refreshRate;
        this.elapsedTimeMicro = elapsedTimeMicro;
    }

    @NonNull
    public String getActivityClassName() {
        return activityClassName;
    }

    public long getElapsedTimeMicro() {
        return elapsedTimeMicro;
    }

    @Nullable
    public String getModuleName() {
        return moduleName;
    }

    public int getRefreshRate() {
        return refreshRate;
    }

    /**
     * Compares {@link UiTraceEndParams} with {@code o} based on Object value.
     *
     * @param o The object to compare this {@link UiTraceEndParams} against.
     * @return {@code true} if the objects are equal, otherwise {@code false}.
     */
    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) return true;
        // instanceof is enough because the class is final, so no subclass can make equality
        // asymmetric.
        if (!(o instanceof UiTraceEndParams)) return false;

        UiTraceEndParams that = (UiTraceEndParams) o;
        if (!Intrinsics.areEqual(activityClassName, that.activityClassName)) {
            return false;
        }
        if (!Intrinsics.areEqual(moduleName, that.moduleName)) {
            return false;
        }
        if (refreshRate != that.refreshRate) {
            return false;
        }
        return elapsedTimeMicro == that.elapsedTimeMicro;
    }

    /**
     * Must combine exactly the fields compared in equals, so equal objects hash equally; change
     * both together.
     */
    @Override
    public int hashCode() {
        // activityClassName must be non-null because it is dereferenced here without a check. A
        // null moduleName hashes as 0.
        int result = activityClassName.hashCode();
        result = 31 * result + (moduleName == null ? 0 : moduleName.hashCode());
        result = 31 * result + refreshRate;
        // Folds the long into an int by XOR of its two halves; e.g. 0x1_0000_0005 gives 5 ^ 1 = 4.
        result = 31 * result + (int) (elapsedTimeMicro ^ (elapsedTimeMicro >>> 32));
        return result;
    }

    @NonNull
    @Override
    public String toString() {
        return new StringBuilder("UiTraceEndParams(activityClassName=").append(activityClassName).append(", moduleName=")
                .append(moduleName).append(", refreshRate=").append(refreshRate).append(", elapsedTimeMicro=")
                .append(elapsedTimeMicro).append(')').toString();
    }
}
