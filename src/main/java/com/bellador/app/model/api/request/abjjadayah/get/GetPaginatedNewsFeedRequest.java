package com.bellador.app.model.api.request.abjjadayah.get;

import xr.c_2;

public class GetPaginatedNewsFeedRequest {

    @c_2(value = "AfterPointInTime")
    private final String AfterPointInTime;
    @c_2(value = "BeforePointInTime")
    private final String BeforePointInTime;
    @c_2(value = "TypeFilter")
    private final String TypeFilter;

    /**
     * Both time bounds and the type filter are stored as given. Any may be null and none is
     * validated.
     */
    public GetPaginatedNewsFeedRequest(String afterPointInTime, String beforePointInTime, String typeFilter) {
        AfterPointInTime = afterPointInTime;
        BeforePointInTime = beforePointInTime;
        TypeFilter = typeFilter;
    }
}
