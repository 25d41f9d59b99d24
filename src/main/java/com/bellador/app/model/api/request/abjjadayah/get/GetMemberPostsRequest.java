package com.bellador.app.model.api.request.abjjadayah.get;

import xr.c_2;

public class GetMemberPostsRequest {

    @c_2(value = "MemberId")
    private final long MemberId;
    @c_2(value = "AfterPointInTime")
    private final String AfterPointInTime;
    @c_2(value = "BeforePointInTime")
    private final String BeforePointInTime;
    @c_2(value = "PageSize")
    private final int PageSize;

    /**
     * Time bounds are plain strings, neither parsed nor checked here. pageSize has no range check,
     * so zero or negative values pass through.
     */
    public GetMemberPostsRequest(long memberId, String afterPointInTime, String beforePointInTime, int pageSize) {
        MemberId = memberId;
        AfterPointInTime = afterPointInTime;
        BeforePointInTime = beforePointInTime;
        PageSize = pageSize;
    }
}
