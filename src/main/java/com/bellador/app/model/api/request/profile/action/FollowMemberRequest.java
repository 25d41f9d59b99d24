package com.bellador.app.model.api.request.profile.action;

import xr.c_2;

public class FollowMemberRequest {
    @c_2("MemberId")
    private final Long MemberId;

    /**
     * Boxed Long, so a null member id is stored as is.
     */
    public FollowMemberRequest(Long memberId) {
        MemberId = memberId;
    }
}
