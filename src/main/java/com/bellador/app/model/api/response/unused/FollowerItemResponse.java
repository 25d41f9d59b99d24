package com.bellador.app.model.api.response.unused;

import xr.c_2;

/**
 * Only memberInfo is exposed; the counts are boxed, so absent values stay null.
 */
public class FollowerItemResponse {
    @c_2("Type")
    private Integer type;

    @c_2("FollowerCount")
    private Integer followerCount;

    @c_2("ReviewCount")
    private Integer reviewCount;

    @c_2("RatingCount")
    private Integer ratingCount;

    @c_2("MemberInfo")
    private MemberInfoResponse memberInfo;

    public MemberInfoResponse getMemberInfo() {
        return memberInfo;
    }
}
