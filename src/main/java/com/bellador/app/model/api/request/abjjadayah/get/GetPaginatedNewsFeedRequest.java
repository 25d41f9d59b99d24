/*
 * Immutable Gson body for a news feed page, bounded by after and before point-in-time strings and
 * narrowed by a type filter string.
 */
package com.bellador.app.model.api.request.abjjadayah.get;

import com.google.gson.annotations.SerializedName;

public class GetPaginatedNewsFeedRequest {

    @SerializedName(value = "AfterPointInTime")
    private final String AfterPointInTime;
    @SerializedName(value = "BeforePointInTime")
    private final String BeforePointInTime;
    @SerializedName(value = "TypeFilter")
    private final String TypeFilter;

    /**
     * All three arguments are Strings, so the compiler cannot catch a misordered call: after comes
     * first, then before, then the type filter.
     */
    public GetPaginatedNewsFeedRequest(String afterPointInTime, String beforePointInTime, String typeFilter) {
        AfterPointInTime = afterPointInTime;
        BeforePointInTime = beforePointInTime;
        TypeFilter = typeFilter;
    }
}
