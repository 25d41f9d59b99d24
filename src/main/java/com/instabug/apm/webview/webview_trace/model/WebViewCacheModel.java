/*
 * Immutable value describing one cached web view trace: its url, its start time and duration in
 * microseconds, whether it was full screen, and its vitals as a JSON string that may be null.
 * Equality and hashing cover all five fields, so two models with the same values behave as equal
 * keys in maps and sets.
 */
package com.instabug.apm.webview.webview_trace.model;

import kotlin.jvm.internal.Intrinsics;

public final class WebViewCacheModel {

    private final String url;
    private final long startTimeStampMicro;
    private final long durationMicro;
    private final boolean fullScreen;
    /**
     * The only field that may be null; equals and hashCode handle null explicitly.
     */
    private final String vitalsJson;

    /**
     * Only url is checked for null; the timestamps are taken as given, with no range checks.
     */
    public WebViewCacheModel(String url,
                             long startTimeStampMicro,
                             long durationMicro,
                             boolean isFulScreen,
                             String vitalsJsonObject) {
        Intrinsics.checkNotNullParameter(url, "url");
        this.url = url;
        this.startTimeStampMicro = startTimeStampMicro;
        this.durationMicro = durationMicro;
        this.fullScreen = isFulScreen;
        this.vitalsJson = vitalsJsonObject;

    }

    public final String getUrl() {
        return url;
    }

    public final String getVitalsJson() {
        return vitalsJson;
    }

    public final boolean isFullScreen() {
        return fullScreen;
    }

    public final long getStartTimeStampMicro() {
        return startTimeStampMicro;
    }

    public final long getDurationMicro() {
        return durationMicro;
    }


    @Override
    public boolean equals(Object other) {
        // Compares fields in declaration order and returns at the first mismatch; url and
        // vitalsJson use null-aware equality.
        if (this == other) {
            return true;
        } else if (!(other instanceof WebViewCacheModel)) {
            return false;
        } else {
            WebViewCacheModel that = (WebViewCacheModel)other;
            if (!Intrinsics.areEqual(url, that.url)) {
                return false;
            } else if (startTimeStampMicro != that.startTimeStampMicro) {
                return false;
            } else if (durationMicro != that.durationMicro) {
                return false;
            } else if (fullScreen != that.fullScreen) {
                return false;
            }else return Intrinsics.areEqual(vitalsJson, that.vitalsJson);
        }
    }

    @Override
    public int hashCode() {
        // Combines the fields with a multiplier of 31. url needs no null check because the
        // constructor rejects null. A null vitalsJson contributes 0, and fullScreen contributes 1
        // or 0.
        int result = url.hashCode();
        result = result * 31 + Long.hashCode(startTimeStampMicro);
        result = result * 31 + Long.hashCode(durationMicro);
        result = result * 31 + (fullScreen ? 1 : 0);
        String json = vitalsJson;
        result = result * 31 + (json == null ? 0 : json.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // The labels use the constructor parameter names isFulScreen and vitalsJsonObject, not the
        // field names.
        StringBuilder builder = new StringBuilder();
        builder.append("WebViewCacheModel(url=");
        builder.append(url);
        builder.append(", startTimeStampMicro=");
        builder.append(startTimeStampMicro);
        builder.append(", durationMicro=");
        builder.append(durationMicro);
        builder.append(", isFulScreen=");
        builder.append(fullScreen);
        builder.append(", vitalsJsonObject=");
        builder.append(vitalsJson);
        builder.append(')');
        return builder.toString();
    }
}
