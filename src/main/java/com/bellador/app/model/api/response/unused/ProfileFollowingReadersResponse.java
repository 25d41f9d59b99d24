package com.bellador.app.model.api.response.unused;

import xr.c_2;

/**
 * Fields are boxed Long, so missing values are null rather than 0.
 */
public class ProfileFollowingReadersResponse {
    @c_2("Type")
    private Long type;

    @c_2("FollowerCount")
    private Long followerCount;

    @c_2("ReviewCount")
    private Long reviewCount;

    @c_2("RatingCount")
    private Long ratingCount;

    @c_2("MemberInfo")
    private MemberInfoResponse memberInfo;

    public MemberInfoResponse getMemberInfo() {
        return memberInfo;
    }
}
