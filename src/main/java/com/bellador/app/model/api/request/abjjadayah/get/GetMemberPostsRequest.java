/*
 * Gson body for a page of one member's posts, bounded by after and before point-in-time strings
 * and a page size.
 */
package com.bellador.app.model.api.request.abjjadayah.get;

import com.google.gson.annotations.SerializedName;

public class GetMemberPostsRequest {

    @SerializedName(value = "MemberId")
    private final long MemberId;
    @SerializedName(value = "AfterPointInTime")
    private final String AfterPointInTime;
    @SerializedName(value = "BeforePointInTime")
    private final String BeforePointInTime;
    @SerializedName(value = "PageSize")
    private final int PageSize;

    /**
     * Both time bounds are passed through as strings without parsing, and pageSize is stored as
     * given, including zero or negative values.
     */
    public GetMemberPostsRequest(long memberId, String afterPointInTime, String beforePointInTime, int pageSize) {
        MemberId = memberId;
        AfterPointInTime = afterPointInTime;
        BeforePointInTime = beforePointInTime;
        PageSize = pageSize;
    }
}
