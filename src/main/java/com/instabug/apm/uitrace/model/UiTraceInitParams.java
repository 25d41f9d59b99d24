/*
 * Immutable value holder for the nine values captured when a UI trace starts: identifiers,
 * timestamps, battery and power-save state, orientation, names and whether the trace is user
 * defined. Every field is final and set once in the constructor. equals, hashCode and toString
 * each cover all nine fields, so two instances built from the same arguments are interchangeable
 * as map keys or in test assertions.
 */
package com.instabug.apm.uitrace.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.jvm.internal.Intrinsics;

/**
 * This class is a wrapper for data that injected when a UITrace will stat.
 */
public final class UiTraceInitParams {
    private final long traceId;
    private final long timeStampMicros;
    private final long startTimeMicro;
    private final int batteryLevel;
    /**
     * Nullable wrapper rather than a primitive, so an unknown state (null) stays distinct from
     * false in equals, and it hashes as 0.
     */
    @Nullable
    private final Boolean isPowerSaveModeEnabled;
    @NonNull
    private final String screenOrientation;

    @NonNull
    private final String name;

    @NonNull
    private final String screenTitle;

    private final boolean isUserDefined;

    /**
     * No argument is checked; the non-null annotations on the three strings are a precondition
     * that hashCode relies on, since it calls hashCode on them directly.
     */
    public UiTraceInitParams(
            long traceId,
            long timeStampMicros,
            long startTimeMicro,
            int batteryLevel,
            @Nullable Boolean isPowerSaveModeEnabled,
            @NonNull String screenOrientation,
            @NonNull String name,
            @NonNull String screenTitle,
            boolean isUserDefined
    ) {
        this.traceId = traceId;
        this.timeStampMicros = timeStampMicros;
        this.startTimeMicro = startTimeMicro;
        this.batteryLevel = batteryLevel;
        this.isPowerSaveModeEnabled = isPowerSaveModeEnabled;
        this.screenOrientation = screenOrientation;
        this.name = name;
        this.screenTitle = screenTitle;
        this.isUserDefined = isUserDefined;
    }

    public int getBatteryLevel() {
        return batteryLevel;
    }

    @NonNull
    public String getName() {
        return name;
    }

    @NonNull
    public String getScreenOrientation() {
        return screenOrientation;
    }

    @NonNull
    public String getScreenTitle() {
        return screenTitle;
    }

    public long getStartTimeMicro() {
        return startTimeMicro;
    }

    public long getTimeStampMicros() {
        return timeStampMicros;
    }

    public long getTraceId() {
        return traceId;
    }

    @Nullable
    public Boolean getPowerSaveModeEnabled() {
        return isPowerSaveModeEnabled;
    }

    public boolean isUserDefined() {
        return isUserDefined;
    }

    /**
     * Compares {@link UiTraceInitParams} with {@code o} based on Object value.
     *
     * @param o The object to compare this {@link UiTraceInitParams} against.
     * @return {@code true} if the objects are equal, otherwise {@code false}.
     */
    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) return true;
        // instanceof is false for null, so equals(null) returns false; the class is final, so no
        // subclass can make the comparison asymmetric.
        if (!(o instanceof UiTraceInitParams)) return false;

        UiTraceInitParams that = (UiTraceInitParams) o;
        // check traceId
        if (traceId != that.traceId) {
            return false;
        }
        // check timeStampMicros

        if (timeStampMicros != that.timeStampMicros) {
            return false;
        }
        // check startTimeMicro

        if (startTimeMicro != that.startTimeMicro) {
            return false;
        }

        // check batteryLevel
        if (batteryLevel != that.batteryLevel) {
            return false;
        }
        // check isPowerSaveModeEnabled
        if (!Intrinsics.areEqual(isPowerSaveModeEnabled, that.isPowerSaveModeEnabled)) {
            return false;
        }
        // check screenOrientation

        if (!Intrinsics.areEqual(screenOrientation, that.screenOrientation)) {
            return false;
        }
        // check name

        if (!Intrinsics.areEqual(name, that.name)) {
            return false;
        }

        // check screenTitle

        if (!Intrinsics.areEqual(screenTitle, that.screenTitle)) {
            return false;
        }

        return isUserDefined == that.isUserDefined;
    }

    @Override
    public int hashCode() {
        // Each long is folded to an int by XORing its upper and lower 32 bits; for example traceId
        // 4294967297 (2^32 + 1) gives 4294967297 ^ 1 = 2^32, which casts to 0.
        int result = (int) (traceId ^ (traceId >>> 32));
        result = 31 * result + (int) (timeStampMicros ^ (timeStampMicros >>> 32));
        result = 31 * result + (int) (startTimeMicro ^ (startTimeMicro >>> 32));
        result = 31 * result + batteryLevel;
        // Fields are mixed in the same order equals checks them, each step multiplying the running
        // value by 31; int overflow simply wraps.
        result = 31 * result + (isPowerSaveModeEnabled == null ? 0 : isPowerSaveModeEnabled.hashCode());
        result = 31 * result + screenOrientation.hashCode();
        result = 31 * result + name.hashCode();
        result = 31 * result + screenTitle.hashCode();
        // The boolean contributes 1 or 0, so two instances differing only in isUserDefined have
        // hashes exactly 1 apart.
        result = 31 * result + (isUserDefined ? 1 : 0);
        return result;
    }

    @NonNull
    @Override
    public String toString() {
        return new StringBuilder("UiTraceInitParams(traceId=").append(traceId).append(", timeStampMicros=").append(timeStampMicros)
                .append(", startTimeMicro=").append(startTimeMicro).append(", batteryLevel=").append(batteryLevel)
                .append(", isPowerSaveModeEnabled=").append(isPowerSaveModeEnabled).append(", screenOrientation=").append(screenOrientation)
                .append(", name=").append(name).append(", screenTitle=").append(screenTitle).append(", isUserDefined=")
                .append(isUserDefined).append(')').toString();
    }
}
